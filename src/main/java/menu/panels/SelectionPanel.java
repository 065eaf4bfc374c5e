/*
 * Provides a text-editing panel that moves the cursor, selects, cuts, copies, pastes and deletes
 * in the editor through the current input connection. The select button toggles mode between idle
 * (2) and selecting (1) by sending shift down or shift up key events, so arrow moves extend the
 * selection while shift is held. Arrow taps send one D-pad key, and holding an arrow drives
 * RepeatRunner, which reposts itself on handler until the touch ends. After each click,
 * updateButtons is posted to refresh the cut/select-all label, the enabled states and the paste
 * availability from the editor's selection and the clipboard.
 */
package menu.panels;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.event.app.EventReporter;

import java.util.Objects;

import appcontext.AppContextHolder;
import clipboard.ClipboardUtil;
import keyevent.KeyEventSender;
import theme.ThemeManager;

public final class SelectionPanel extends MenuPanel implements
        View.OnClickListener,
        View.OnLongClickListener,
        View.OnTouchListener {
    public Context context;
    public TextView selectView;
    /**
     * Order is top, bottom, left, right. Index i maps to direction i + 1 in onClick and
     * onLongClick, so index 0 sends DPAD_UP.
     */
    public View[] arrowViews;
    public View cutContainer;
    public View copyContainer;
    public View pasteContainer;
    public View deleteContainer;
    // 2 while idle, 1 while shift-selection is active.
    public int mode = 2;
    public int iconColor;
    /**
     * Run directly on a long press of delete. onTouch removes it from the app handler when the
     * finger lifts or the touch is cancelled.
     */
    public DeleteRepeatTask deleteTask = new DeleteRepeatTask();
    /**
     * Shared by long presses on all four arrows. A new RepeatRunner is created only if this field
     * becomes null.
     */
    public RepeatRunner repeater = new RepeatRunner();
    /**
     * The handler on which RepeatRunner posts and removes itself.
     */
    public Handler handler;

    public ImageView cutIcon;
    public TextView cutLabel;
    public ImageView pasteIcon;
    public TextView pasteLabel;

    public SelectionPanel(Context context, View view) {
        super(view);
        this.context = context;
        iconColor = ThemeManager.Holder.INSTANCE.getThemeColor("colorSuggested", 0);
        handler = AppContextHolder.getInstance().getHandler();

        selectView = (TextView) view.findViewById(R.id.select);
        View[] arrowViews = {
                view.findViewById(R.id.iv_top), view.findViewById(R.id.iv_bottom),
                view.findViewById(R.id.iv_left), view.findViewById(R.id.iv_right)
        };
        this.arrowViews = arrowViews;
        selectView.setOnClickListener(this);
        int length = arrowViews.length;
        // Every arrow gets click, long-click and touch listeners. The touch listener is what stops
        // a repeat when the finger lifts.
        for (int index = 0; index < length; index++) {
            View arrowView = arrowViews[index];
            arrowView.setOnClickListener(this);
            arrowView.setOnLongClickListener(this);
            arrowView.setOnTouchListener(this);
            if (arrowView instanceof ImageView) {
                ((ImageView) arrowView).setColorFilter(iconColor);
            }
        }
        cutContainer = view.findViewById(R.id.container1);
        copyContainer = view.findViewById(R.id.container2);
        pasteContainer = view.findViewById(R.id.container3);
        deleteContainer = view.findViewById(R.id.container4);
        cutIcon = (ImageView) view.findViewById(R.id.iv_btn_1);
        cutLabel = (TextView) view.findViewById(R.id.tv_name_1);
        cutLabel.setTextColor(iconColor);
        pasteIcon = (ImageView) view.findViewById(R.id.iv_btn_3);
        pasteLabel = (TextView) view.findViewById(R.id.tv_name_3);
        pasteLabel.setTextColor(iconColor);
        ((TextView) view.findViewById(R.id.tv_name_2)).setTextColor(iconColor);
        ((TextView) view.findViewById(R.id.tv_name_4)).setTextColor(iconColor);
        cutIcon.setColorFilter(iconColor);
        pasteIcon.setColorFilter(iconColor);
        ((ImageView) view.findViewById(R.id.iv_btn_2))
                .setColorFilter(iconColor);
        ((ImageView) view.findViewById(R.id.iv_btn_4))
                .setColorFilter(iconColor);
        deleteContainer.setOnClickListener(this);
        deleteContainer.setOnTouchListener(this);
        deleteContainer.setOnLongClickListener(this);
        cutContainer.setOnClickListener(this);
        copyContainer.setOnClickListener(this);
        pasteContainer.setOnClickListener(this);
        // Sets the initial colours for idle mode and the initial button states from the editor, if
        // a connection exists.
        updateSelectButton();
        updateButtons();
    }

    // Releases the left shift key (key code 59) and leaves selection mode.
    public final void resetMode() {
        // Without a connection nothing is sent, and mode and colours stay as they are.
        if (getInputConnection() == null) {
            return;
        }
        KeyEvent ev = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT);
        if (getInputConnection() != null) {
            getInputConnection().sendKeyEvent(ev);
        }
        mode = 2;
        updateSelectButton();
    }

    // Directions 1..4 map to the D-pad key codes up, down, left and right.
    public final void sendArrowKey(int arrowType) {
        if (getInputConnection() == null) {
            return;
        }
        // Zero, and any value outside 1 to 4, sends nothing. 0 is the stop value RepeatRunner
        // uses.
        switch (arrowType) {
            case 0:
                return;
            case 1:
                KeyEventSender.instance.sendKeyCode(KeyEvent.KEYCODE_DPAD_UP);
                break;
            case 2:
                KeyEventSender.instance.sendKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
                break;
            case 3:
                KeyEventSender.instance.sendKeyCode(KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            case 4:
                KeyEventSender.instance.sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT);
                break;
        }
    }

    public final InputConnection getInputConnection() {
        return LatinIME.instance.getCurrentInputConnection();
    }

    public final void logEvent(EventReporter.Extras extras) {
        com.bralerix.event.app.EventReporter.reportWithExtras(
                "keyboard_menu", "selector", "item",
                extras
        );
    }

    /**
     * With no connection, the buttons keep their previous state.
     */
    public final void updateButtons() {
        boolean clipboardAvailable;
        InputConnection ic = getInputConnection();
        if (ic == null) {
            return;
        }
        // Any non-empty selection counts as selected text.
        boolean selected = !TextUtils.isEmpty(ic.getSelectedText(0));
        ClipboardUtil clipboardUtil = ClipboardUtil.getInstance();
        Objects.requireNonNull(clipboardUtil);
        // Any failure while reading the clipboard is treated as no clip, which disables paste
        // instead of throwing.
        try {
            clipboardAvailable = clipboardUtil.clipboardManager != null
                    && clipboardUtil.clipboardManager.getPrimaryClip() != null
                    && clipboardUtil.clipboardManager.getPrimaryClip().getItemCount() > 0;
        } catch (Throwable t) {
            clipboardAvailable = false;
        }
        // onClick reads this tag to choose between cut (true) and select-all (false), so the
        // label, icon and action stay in step.
        cutContainer.setTag(selected);
        if (selected) {
            cutLabel.setText(R.string.util_panel_cut_btn_txt);
            cutIcon.setImageResource(R.drawable.menu_selector_cut);
        } else {
            cutLabel.setText(R.string.util_panel_select__all_btn_txt);
            cutIcon.setImageResource(R.drawable.menu_selector_all);
        }
        copyContainer.setEnabled(selected);
        pasteContainer.setEnabled(clipboardAvailable);
        // Delete is enabled for a selection or when at least one character is before the cursor.
        // An empty field with no selection disables it.
        boolean deleteable = false;
        if (selected) {
            deleteable = true;
        } else if (!TextUtils.isEmpty(ic.getTextBeforeCursor(1, 0))) {
            deleteable = true;
        }
        deleteContainer.setEnabled(deleteable);
    }

    public final void updateSelectButton() {
        if (mode == 2) {
            // Uses 0xFF000000 | (-1 - iconColor), which is the bitwise inverse of iconColor with
            // full alpha. For example, 0xFF336699 becomes 0xFFCC9966. Idle mode shows inverse text
            // on an iconColor background, and selecting mode swaps the two.
            selectView.setTextColor(0xFF000000 | -1 - iconColor);
            selectView.setBackgroundColor(iconColor);
            return;
        }
        selectView.setTextColor(iconColor);
        selectView.setBackgroundColor(0xFF000000 | -1 - iconColor);
    }

    @Override
    public final void onClick(View view) {
        InputConnection ic;
        boolean cut;
        int actionId;
        boolean nothingSelected;
        EventReporter.Extras extras;
        if (selectView == view) {
            // From idle it switches to selecting and presses shift. From selecting it goes back to
            // idle, and resetMode releases shift. The colours are refreshed in both cases.
            if (mode == 2) {
                mode = 1;
                if (getInputConnection() != null) {
                    if (mode != 1) {
                        resetMode();
                    } else {
                        // Holds the left shift key so cursor moves extend the selection.
                        KeyEvent ev = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT);
                        if (getInputConnection() != null) {
                            getInputConnection().sendKeyEvent(ev);
                        }
                    }
                }
            } else {
                mode = 2;
                resetMode();
            }
            updateSelectButton();
        } else if (arrowViews[0] == view) {
            sendArrowKey(1);
        } else if (arrowViews[1] == view) {
            sendArrowKey(2);
        } else if (arrowViews[2] == view) {
            sendArrowKey(3);
        } else if (arrowViews[3] == view) {
            sendArrowKey(4);
        } else if (cutContainer == view) {
            ic = getInputConnection();
            if (ic == null) {
                return;
            }
            // The tag set by updateButtons decides the action. Either way shift is released
            // afterwards, ending selection mode.
            cut = (boolean) cutContainer.getTag();
            if (cut) {
                extras = new EventReporter.Extras();
                extras.put("extra", "cut");
                logEvent(extras);
                actionId = android.R.id.cut;
            } else {
                extras = new EventReporter.Extras();
                extras.put("extra", "selectAll");
                logEvent(extras);
                actionId = android.R.id.selectAll;
            }
            ic.performContextMenuAction(actionId);
            resetMode();
        } else if (copyContainer == view) {
            ic = getInputConnection();
            if (ic == null) {
                return;
            }
            // Copy is skipped when nothing is selected. That early return also skips the posted
            // button refresh below.
            nothingSelected = TextUtils.isEmpty(ic.getSelectedText(0));
            if (nothingSelected) {
                return;
            }
            ic.performContextMenuAction(android.R.id.copy);
            resetMode();
            EventReporter.Extras analyzeEvent = new EventReporter.Extras();
            analyzeEvent.put("extra", "copy");
            logEvent(analyzeEvent);
        } else if (pasteContainer == view) {
            ic = getInputConnection();
            if (ic == null) {
                return;
            }
            ic.performContextMenuAction(android.R.id.paste);
            resetMode();
            // Paste re-applies the theme tint to its icon and label after the paste.
            pasteIcon.setColorFilter(iconColor);
            pasteLabel.setTextColor(iconColor);
            extras = new EventReporter.Extras();
            extras.put("extra", "paste");
            logEvent(extras);
        } else if (deleteContainer == view) {
            // Key code 67 is the delete key.
            KeyEventSender.instance.sendKeyCode(KeyEvent.KEYCODE_DEL);
            extras = new EventReporter.Extras();
            extras.put("extra", "delete");
            logEvent(extras);
        }
        // Refreshes the buttons on a later pass of the handler instead of inline. Early returns in
        // the branches above skip it.
        AppContextHolder.getInstance().getHandler().post(new Runnable() {
            @Override
            public final void run() {
                updateButtons();
            }
        });
    }

    @Override
    public final boolean onLongClick(View view) {
        int action = 0;
        if (view == deleteContainer) {
            deleteTask.run();
        } else {
            if (arrowViews[0] == view) {
                action = 1;
            } else if (arrowViews[1] == view) {
                action = 2;
            } else if (arrowViews[2] == view) {
                action = 3;
            } else if (arrowViews[3] == view) {
                action = 4;
            } else {
                return true;
            }
            if (repeater == null) {
                repeater = new RepeatRunner();
            }
            // Starts repeating in the direction of the held arrow, after that direction's initial
            // delay.
            repeater.start(action);
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (!((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL))) {
            return false;
        }
        if (view == deleteContainer) {
            // Removes only pending deleteTask posts from the app handler.
            AppContextHolder.getInstance().getHandler().removeCallbacks(deleteTask);
            return false;
        }
        // Stop request. The pending run sees direction 0, clears scheduled and does not repost.
        repeater.start(0);
        return false;
    }

    // Repeats an arrow key while its button is held; direction 0 stops it.
    public final class RepeatRunner implements Runnable {
        /**
         * direction is 0 for stopped, otherwise 1 to 4 as in sendArrowKey. delay is in
         * milliseconds. scheduled is true while a post is pending, which prevents a second post.
         */
        public int direction = 0;
        public long delay = 200L;
        public boolean scheduled = false;

        /**
         * Delay changes only when the direction changes: 200 ms for left/right and 300 ms for
         * up/down. Switching to 0 keeps the old delay. If a post is still pending, only the
         * direction is updated and that pending run uses it.
         */
        public final void start(int direction) {
            if (RepeatRunner.this.direction != direction) {
                RepeatRunner.this.direction = direction;
                if ((direction == 4) || (direction == 3)) {
                    RepeatRunner.this.delay = 200;
                } else if ((direction == 1) || (direction == 2)) {
                    RepeatRunner.this.delay = 300;
                }
            }
            // Holding left: start(3) sets a 200 ms delay and posts. Each run then sends DPAD_LEFT
            // and reposts every 200 ms until start(0).
            if ((RepeatRunner.this.direction != 0) && !RepeatRunner.this.scheduled) {
                RepeatRunner.this.scheduled = true;
                handler.postDelayed(repeater, RepeatRunner.this.delay);
            }
        }

        @Override
        public final void run() {
            // Drops any duplicate pending post of this runner before deciding whether to run
            // again.
            handler.removeCallbacks(this);
            int direction = RepeatRunner.this.direction;
            if (direction == 0) {
                RepeatRunner.this.scheduled = false;
                return;
            }
            if (direction != 0) {
                sendArrowKey(direction);
                SelectionPanel.this.updateButtons();
            }
            // Keeps scheduled true while reposting, so a start call during the repeat does not add
            // a second chain.
            RepeatRunner.this.scheduled = true;
            handler.postDelayed(this, RepeatRunner.this.delay);
        }
    }
}
