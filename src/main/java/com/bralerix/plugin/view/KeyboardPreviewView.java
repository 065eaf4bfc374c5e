package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.metal.black.color.R;

import theme.ThemeInfo;
import theme.ThemeManager;

/**
 * Preview of the keyboard in the theme of a package (the current theme for an empty package),
 * drawn by its KeyboardView child while the preview runs.
 */
public class KeyboardPreviewView extends FrameLayout {
    public String packageName;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(String packageName) {
        this.packageName = packageName;
        refresh();
    }

    /** Draws the package's theme again, e.g. after it was applied or downloaded. */
    public void refresh() {
        KeyboardView keyboardView = findViewById(R.id.keyboardView);
        // Nothing to draw before set() gives a package or before the child is inflated.
        if (keyboardView == null || packageName == null) {
            return;
        }
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        // An empty package means the current theme; an unknown package clears the image.
        ThemeInfo theme = packageName.isEmpty() ? manager.currentTheme : manager.findTheme(packageName);
        keyboardView.setImageDrawable(theme == null ? null : theme.getPreviewDrawable("keyboard_preview"));
    }

    public void startPreview() {
        refresh();
    }

    /** Lets go of the theme's image while the preview is not shown. */
    public void stopPreview() {
        KeyboardView keyboardView = findViewById(R.id.keyboardView);
        if (keyboardView != null) {
            keyboardView.setImageDrawable(null);
        }
    }

    /**
     * resume and pause map to start and stop, so a paused preview holds no drawable.
     */
    public void resume() {
        startPreview();
    }

    public void pause() {
        stopPreview();
    }
}
