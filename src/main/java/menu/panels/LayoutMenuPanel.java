/*
 * Builds the keyboard-layout menu with four choices (normal, split, one-handed, floating), marks
 * the layout currently in use, and switches layouts when a choice is tapped. The constructor wires
 * the rows, tints them with the theme colour and picks the active row, checking one-hand mode
 * first, then split mode, then floating, and otherwise normal. onClick turns off whichever modes
 * conflict with the chosen one, rebuilds or reloads the input view as needed, and usually closes
 * the menu through dismissMenu. dismissMenu sets the row fields to null, so any later click only
 * closes the menu again.
 */
package menu.panels;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import java.util.Objects;

import boards.BoardType;
import boards.BoardManager;
import floating.FloatingKeyboard;
import input.InputHelper;
import inputboard.BoardHandler;
import services.ServiceLocator;
import services.ServiceType;
import settings.SettingsManager;
import state.KeyboardState;
import theme.ThemeManager;
import util.ActivityUtils;

public final class LayoutMenuPanel extends MenuPanel implements
        View.OnClickListener {
    public LatinIME ime;

    public Context context;
    /**
     * Tappable rows for the four layouts. onClick tells them apart by view id, and it treats any
     * of them being null (as after dismissMenu) as a reason to close the menu.
     */
    public ViewGroup normalContainer;
    public ViewGroup splitContainer;
    public ViewGroup oneHandContainer;
    public ViewGroup floatContainer;

    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;

    public AppCompatImageView normalImage;
    public AppCompatImageView splitImage;
    public AppCompatImageView oneHandImage;
    public AppCompatImageView floatImage;

    /**
     * Read once in the constructor. When false, the split row is hidden and the split branch of
     * the current-mode check is skipped.
     */
    public boolean splitSupported;

    /**
     * Used by applyIconTint as the MULTIPLY filter colour, so it has to be assigned before any
     * icon is tinted.
     */
    public int iconColor;

    public LayoutMenuPanel(Context context, View view) {
        super(view);

        this.context = context;
        ime = LatinIME.instance;

        SettingsLinearLayout layout = (SettingsLinearLayout) view;

        normalContainer = layout.findViewById(R.id.normal);
        splitContainer = layout.findViewById(R.id.split);
        oneHandContainer = layout.findViewById(R.id.one_hand);
        floatContainer = layout.findViewById(R.id.fl_float);

        normalText = layout.findViewById(R.id.normal_text);
        splitText = layout.findViewById(R.id.split_text);
        oneHandText = layout.findViewById(R.id.one_hand_text);
        floatText = layout.findViewById(R.id.float_text);

        normalImage = layout.findViewById(R.id.normal_img);
        splitImage = layout.findViewById(R.id.split_img);
        oneHandImage = layout.findViewById(R.id.one_hand_img);
        floatImage = layout.findViewById(R.id.float_img);

        normalContainer.setOnClickListener(this);
        splitContainer.setOnClickListener(this);
        oneHandContainer.setOnClickListener(this);
        floatContainer.setOnClickListener(this);

        splitSupported = BoardManager.isSplitSupported();

        int colorSuggested = ThemeManager.Holder.INSTANCE.getThemeColor("colorSuggested", 0);
        // iconColor is assigned here, before the applyIconTint calls below, which read it.
        iconColor = colorSuggested;
        normalText.setTextColor(colorSuggested);
        splitText.setTextColor(iconColor);
        oneHandText.setTextColor(iconColor);
        floatText.setTextColor(iconColor);

        // Each call loads a fresh drawable and tints it. It relies on context already being set
        // above.
        applyIconTint(normalImage, R.drawable.menu_layout_normal);
        applyIconTint(splitImage, R.drawable.menu_layout_slip);
        applyIconTint(oneHandImage, R.drawable.menu_layout_one_hand);
        applyIconTint(floatImage, R.drawable.menu_layout_float);

        SettingsManager sm = (SettingsManager) ServiceLocator.get(ServiceType.SERVICE_SETTING);

        // Clears all four rows first so that only the row chosen below ends up activated.
        normalContainer.setActivated(false);
        splitContainer.setActivated(false);
        oneHandContainer.setActivated(false);
        floatContainer.setActivated(false);

        if (!splitSupported) {
            splitContainer.setVisibility(View.GONE);
        }

        // Margin for the selected-row marker: 35 dp on large screens, 12 dp otherwise, converted
        // to pixels for this context.
        final int selectDrawablePadding = SettingsManager.isLargeScreen() ? ActivityUtils.dpToPx(this.context, 35.0F) : ActivityUtils.dpToPx(this.context, 12.0F);
        int anchorId;
        // Order matters when several flags are set. One-hand wins over split, and split (only if
        // supported) wins over floating. For example, one-hand plus floating marks the one-hand
        // row.
        if (SettingsManager.isOneHandMode()) {
            oneHandContainer.setActivated(true);
            anchorId = R.id.one_hand_selected;
        } else if (splitSupported && sm.isSplitMode()) {
            splitContainer.setActivated(true);
            anchorId = R.id.split_selected;
        } else if (KeyboardState.isFloating()) {
            floatContainer.setActivated(true);
            anchorId = R.id.float_selected;
        } else {
            normalContainer.setActivated(true);
            anchorId = R.id.normal_selected;
        }

        // Only the chosen row's marker gets the computed margin on all four sides and is made
        // visible.
        View anchor = layout.findViewById(anchorId);
        ViewGroup.MarginLayoutParams anchorParams = (ViewGroup.MarginLayoutParams) anchor.getLayoutParams();
        anchorParams.setMargins(
                selectDrawablePadding,
                selectDrawablePadding,
                selectDrawablePadding,
                selectDrawablePadding
        );
        anchor.setLayoutParams(anchorParams);
        anchor.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        // A null context or any null row means the panel cannot act, so it only closes the menu.
        if (context == null) {
            dismissMenu();
            return;
        }
        if (normalContainer == null || splitContainer == null
                || oneHandContainer == null || floatContainer == null) {
            dismissMenu();
            return;
        }

        // Resets every row, then activates the tapped one before any mode change is applied.
        normalContainer.setActivated(false);
        splitContainer.setActivated(false);
        oneHandContainer.setActivated(false);
        floatContainer.setActivated(false);

        // Read before the switch because several branches change one-hand mode, and each branch
        // needs the value from before the tap.
        boolean wasOneHandMode = SettingsManager.isOneHandMode();
        v.setActivated(true);

        SettingsManager sm = (SettingsManager) ServiceLocator.get(ServiceType.SERVICE_SETTING);
        switch (v.getId()) {
            case R.id.normal: {
                com.bralerix.event.app.EventReporter.report(this.ime,
                        "keyboard_menu_layout", "normal", "item");
                // Throws NullPointerException if there is no floating keyboard instance, before
                // any mode is changed.
                Objects.requireNonNull(FloatingKeyboard.getInstance());
                // When not floating, one-hand mode is left first with a full input-view rebuild,
                // then split mode is turned off with a reload and relayout.
                if (!KeyboardState.isFloating()) {
                    if (wasOneHandMode) {
                        SettingsManager.setOneHandMode(Boolean.FALSE);
                        LatinIME.instance.rebuildInputView();
                        BoardManager.showBoard(BoardType.BOARD_INPUT, null);
                        BoardHandler inputBoard = (BoardHandler) BoardManager.getBoard(BoardType.BOARD_INPUT);
                        if (inputBoard != null) {
                            inputBoard.exitOneHandMode();
                        }
                    }
                    if (sm.isSplitMode()) {
                        sm.setSplitMode(false);
                        InputHelper.reloadKeyboard();
                        BoardManager.getInputPanel().relayout();
                    }
                } else {
                    // Leaving floating is the whole action here. The return skips dismissMenu, so
                    // the menu stays open.
                    FloatingKeyboard.getInstance().setFloating(false);
                    return;
                }
            }
            break;

            case R.id.split: {
                // Does nothing if split is already on, so the menu just closes. Otherwise floating
                // and one-hand are ended before split is enabled and the keyboard is reloaded and
                // relaid out.
                if (!sm.isSplitMode()) {
                    if (KeyboardState.isFloating()) {
                        FloatingKeyboard.getInstance().setFloating(false);
                    }
                    if (wasOneHandMode) {
                        SettingsManager.setOneHandMode(Boolean.FALSE);
                        LatinIME.instance.rebuildInputView();
                        BoardManager.showBoard(BoardType.BOARD_INPUT, null);
                        BoardHandler inputBoard = (BoardHandler) BoardManager.getBoard(BoardType.BOARD_INPUT);
                        if (inputBoard != null) {
                            inputBoard.exitOneHandMode();
                        }
                    }
                    // Set only after the one-hand rebuild above, so the reload sees split on and
                    // one-hand off.
                    sm.setSplitMode(true);
                    InputHelper.reloadKeyboard();
                    BoardManager.getInputPanel().relayout();
                    com.bralerix.event.app.EventReporter.report(this.ime,
                            "keyboard_menu_layout", "split", "item");
                }
            }
            break;

            case R.id.one_hand: {
                // Already in one-hand mode: leave the menu open.
                if (wasOneHandMode) {
                    return;
                }
                com.bralerix.event.app.EventReporter.report(this.ime,
                        "keyboard_menu_layout", "one_hand", "item");
                Objects.requireNonNull(FloatingKeyboard.getInstance());
                // Split is turned off with a keyboard reload but no relayout call. The one-hand
                // rebuild that follows redraws the input board.
                if (!KeyboardState.isFloating()) {
                    if (sm.isSplitMode()) {
                        sm.setSplitMode(false);
                        InputHelper.reloadKeyboard();
                    }
                    SettingsManager.setOneHandMode(Boolean.TRUE);
                    LatinIME.instance.rebuildInputView();
                    BoardManager.showBoard(BoardType.BOARD_INPUT, null);
                    BoardHandler inputBoard = (BoardHandler) BoardManager.getBoard(BoardType.BOARD_INPUT);
                    if (inputBoard != null) {
                        inputBoard.enterOneHandMode();
                    }
                } else {
                    // The one-hand flag is set before floating is turned off. The return skips
                    // dismissMenu.
                    SettingsManager.setOneHandMode(Boolean.TRUE);
                    FloatingKeyboard.getInstance().setFloating(false);
                    return;
                }
            }
            break;

            case R.id.fl_float: {
                // Already floating: leave the menu open.
                if (KeyboardState.isFloating()) {
                    return;
                }
                // Turns off split and clears the one-hand flag without rebuilding the input view
                // before floating is enabled.
                if (sm.isSplitMode()) {
                    sm.setSplitMode(false);
                    InputHelper.reloadKeyboard();
                }
                if (wasOneHandMode) {
                    SettingsManager.setOneHandMode(Boolean.FALSE);
                }
                FloatingKeyboard.getInstance().setFloating(true);
                com.bralerix.event.app.EventReporter.report(this.ime,
                        "keyboard_menu_layout", "float", "item");
            }
            break;

            default:
                break;
        }

        // Reached by the normal and split paths, by the non-floating one-hand path, and by the
        // float path when it was not already floating.
        dismissMenu();
    }

    /**
     * Setting the rows to null makes every later onClick on this panel close the menu at once.
     * Both the menu board and the layout board are hidden.
     */
    public final void dismissMenu() {
        normalContainer = null;
        splitContainer = null;
        oneHandContainer = null;
        floatContainer = null;

        BoardManager.hideBoard(BoardType.BOARD_MENU);
        BoardManager.hideBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * A null target or a drawable that cannot be loaded leaves the image unchanged. Otherwise the
     * drawable is multiplied by iconColor and set on the view.
     */
    public final void applyIconTint(AppCompatImageView target, int drawableId) {
        if (target == null) {
            return;
        }
        Drawable iconDrawable = ResourcesCompat.getDrawable(context.getResources(), drawableId, null);
        if (iconDrawable != null) {
            iconDrawable.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            target.setImageDrawable(iconDrawable);
        }
    }
}
