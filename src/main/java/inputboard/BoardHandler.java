/*
 * Builds the input board in code as a vertical stack of key rows and rebuilds the rows when the
 * split setting changes. createView must run first, because reload, relayout and the one-hand
 * methods all use the view it stores. reload lays out three letter rows and a last row of space
 * and delete, then calls relayout. relayout pads the board for one-hand mode and pads the IME's
 * input view for the floating state. Letter and space keys commit their text in the applied cool
 * font; delete sends a delete key event.
 */
package inputboard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;

import common.CoolFontManager;
import floating.FloatPopup;
import keyevent.KeyEventSender;
import services.ServiceLocator;
import services.ServiceType;
import settings.SettingsManager;
import state.KeyboardState;
import theme.ThemeManager;
import util.ActivityUtils;

/**
 * The input board: rows of keys that commit their text in the applied cool font, split in two halves in split mode, moved
 * to one side in one-hand mode.
 */
public final class BoardHandler extends FloatPopup {
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    public LinearLayout view;

    @Override
    public View createView(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        reload();
        return view;
    }

    /** Lays the keys out again for the current split setting. */
    public void reload() {
        view.removeAllViews();
        boolean split = ((SettingsManager) ServiceLocator.get(ServiceType.SERVICE_SETTING)).isSplitMode();
        for (String row : ROWS) {
            LinearLayout line = newRow();
            for (int i = 0; i < row.length(); i++) {
                // In split mode a weight-2 gap goes before index (length+1)/2, so the left half
                // gets the extra key of an odd row. For the 9-key row the gap falls before index
                // 5, giving 5 keys then 4; the 10-key row splits 5 and 5, and the 7-key row splits
                // 4 and 3.
                if (split && i == (row.length() + 1) / 2) {
                    line.addView(new Space(view.getContext()), new LinearLayout.LayoutParams(0, 1, 2f));
                }
                addKey(line, String.valueOf(row.charAt(i)), 1f);
            }
        }
        // The last row has no split gap: space weighs 4 against delete's 1.
        LinearLayout line = newRow();
        addKey(line, " ", 4f);
        addKey(line, "\u232b", 1f);
        relayout();
    }

    /** Applies the one-hand and floating layout. */
    public void relayout() {
        oneHand(SettingsManager.isOneHandMode());
        // A floating keyboard gets an eighth of the screen width as its left, right and bottom
        // inset, for example 135 pixels each on a 1080-pixel screen. The padding goes on the IME's
        // input view, not on this board.
        int inset = KeyboardState.isFloating() ? view.getResources().getDisplayMetrics().widthPixels / 8 : 0;
        LatinIME.instance.inputView.setPadding(inset, 0, inset, inset);
    }

    public void enterOneHandMode() {
        oneHand(true);
    }

    public void exitOneHandMode() {
        oneHand(false);
    }

    private void oneHand(boolean oneHand) {
        // One-hand mode shifts the keys right by a fifth of the screen width, for example 216
        // pixels on 1080. The other three paddings are always reset to zero.
        view.setPadding(oneHand ? view.getResources().getDisplayMetrics().widthPixels / 5 : 0, 0, 0, 0);
    }

    private LinearLayout newRow() {
        LinearLayout line = new LinearLayout(view.getContext());
        view.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ActivityUtils.dpToPx(view.getContext(), 48f)));
        return line;
    }

    private void addKey(LinearLayout line, String text, float weight) {
        TextView key = new TextView(view.getContext());
        key.setText(text);
        key.setTextColor(ThemeManager.instance.getThemeColor("colorSuggested", Color.WHITE));
        key.setGravity(Gravity.CENTER);
        key.setOnClickListener(v -> {
            // Delete is recognised by its label, so no other key may use that symbol.
            if ("\u232b".equals(text)) {
                KeyEventSender.instance.sendKeyCode(KeyEvent.KEYCODE_DEL);
                return;
            }
            KeyEventSender.instance.commitText(CoolFontManager.getInstance().inAppliedFont(text));
        });
        // A width of 0 with a weight shares the row's width by weight, so every row fills the
        // board whatever its key count.
        line.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight));
    }
}
