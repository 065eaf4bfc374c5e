/*
 * Builds a small keyboard preview from TextViews made in code inside a theme preview layout. The
 * constructor adds three letter rows and a bottom row, records the keys in groups, and creates
 * four looping animators on chosen keys. setTheme() then puts the theme's keyboard preview image
 * behind the keys and tells the callback. Clicks on the switch view run the unlock function.
 */
package previewholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.metal.black.color.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import theme.ThemeInfo;

/**
 * Keyboard preview of a theme: rows of keys over the theme's keyboard preview image, the animators
 * that show the theme's parts (blur, key sound, key effect, text colour), and the content panel
 * under the keys. The switch button asks for the unlock.
 */
public final class ThemePreviewHolder {
    /**
     * Each string is one row of letter keys, one key per character, in order.
     */
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    /** Told of the preview's changes. */
    public interface Callback {
        void onOpacityChanged(float progress, boolean fromUser);

        void onBlurChanged(int progress);

        void onItemSelected(int itemId);

        void onThemeChanged();

        void onPreviewReady();
    }

    /** The panel under the keys. */
    public static final class ContentHolder {
        public final View view;

        ContentHolder(View view) {
            this.view = view;
        }
    }

    /** Pulses one property of a view until stopped, then puts it back. */
    public static final class PreviewAnimator {
        private final ObjectAnimator animator;

        /**
         * Each pulse takes 600 ms and plays back and forth until stopped.
         */
        PreviewAnimator(ObjectAnimator animator) {
            this.animator = animator;
            animator.setDuration(600);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }

        public void start() {
            animator.start();
        }

        /**
         * Seeking back to time 0 after cancelling returns the property to the animator's start
         * value, such as alpha 1.
         */
        public void stop() {
            animator.cancel();
            animator.setCurrentPlayTime(0);
        }
    }

    public final ViewGroup root;
    public final ContentHolder contentHolder;
    /** Letter keys. */
    public final List<TextView> keys = new ArrayList<>();
    public final List<TextView> functionKeys = new ArrayList<>();
    public final TextView space;
    /** First and last key of each row, and the bottom row. */
    public final List<TextView> leftKeys = new ArrayList<>();
    public final List<TextView> rightKeys = new ArrayList<>();
    public final List<TextView> bottomKeys = new ArrayList<>();
    public final PreviewAnimator blurAnimator;
    public final PreviewAnimator soundAnimator;
    public final PreviewAnimator effectAnimator;
    public final PreviewAnimator textColorAnimator;
    private final Callback callback;

    public ThemePreviewHolder(ViewGroup root, View switchView, Callback callback, Function0<Unit> onUnlock) {
        this.root = root;
        this.callback = callback;
        contentHolder = new ContentHolder(root.findViewById(R.id.preview_content));
        LinearLayout rows = root.findViewById(R.id.preview_keys);
        for (int i = 0; i < ROWS.length; i++) {
            LinearLayout row = addRow(rows);
            // Only the last letter row gets shift before its letters and delete after them, each
            // 1.5 times a letter's width.
            if (i == ROWS.length - 1) {
                functionKeys.add(addKey(row, "⇧", 1.5f));
            }
            for (char c : ROWS[i].toCharArray()) {
                keys.add(addKey(row, String.valueOf(c), 1f));
            }
            if (i == ROWS.length - 1) {
                functionKeys.add(addKey(row, "⌫", 1.5f));
            }
            // Read after the row is filled, so the last row's ends are shift and delete and the
            // other rows' ends are letters.
            leftKeys.add((TextView) row.getChildAt(0));
            rightKeys.add((TextView) row.getChildAt(row.getChildCount() - 1));
        }
        LinearLayout bottom = addRow(rows);
        functionKeys.add(addKey(bottom, "?123", 1.5f));
        // Space has weight 5 against 1.5 each for ?123 and return, so it takes 5/8 of the bottom
        // row.
        space = addKey(bottom, "", 5f);
        functionKeys.add(addKey(bottom, "⏎", 1.5f));
        for (int i = 0; i < bottom.getChildCount(); i++) {
            bottomKeys.add((TextView) bottom.getChildAt(i));
        }
        // After this, leftKeys and rightKeys each hold four keys: one per letter row plus ?123 or
        // return.
        leftKeys.add(bottomKeys.get(0));
        rightKeys.add(bottomKeys.get(bottomKeys.size() - 1));

        // Blur fades the whole key area to 0.6 alpha, sound squashes space to 0.8 height, effect
        // widens the q key 1.3 times, and text colour moves q from white to grey.
        blurAnimator = new PreviewAnimator(ObjectAnimator.ofFloat(rows, View.ALPHA, 1f, 0.6f));
        soundAnimator = new PreviewAnimator(ObjectAnimator.ofFloat(space, View.SCALE_Y, 1f, 0.8f));
        effectAnimator = new PreviewAnimator(ObjectAnimator.ofFloat(keys.get(0), View.SCALE_X, 1f, 1.3f));
        textColorAnimator = new PreviewAnimator(ObjectAnimator.ofArgb(keys.get(0), "textColor", Color.WHITE, Color.GRAY));
        switchView.setOnClickListener(v -> onUnlock.invoke());
    }

    /** Shows the theme: its keyboard preview image behind the keys. */
    public void setTheme(ThemeInfo theme) {
        // A theme without a "keyboard_preview" drawable keeps the current background, but the
        // callback is told either way: first of the change, then that the preview is ready.
        Drawable background = theme.getDrawable("keyboard_preview");
        if (background != null) {
            root.setBackground(background);
        }
        callback.onThemeChanged();
        callback.onPreviewReady();
    }

    private static LinearLayout addRow(LinearLayout rows) {
        LinearLayout row = new LinearLayout(rows.getContext());
        rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rows.getResources().getDimensionPixelSize(R.dimen.preview_key_height)));
        return row;
    }

    private static TextView addKey(LinearLayout row, String label, float weight) {
        TextView key = new TextView(row.getContext());
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.WHITE);
        // Zero width with a weight makes the row split its width among the keys by weight.
        row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        return key;
    }
}
