package com.google.android.exoplayer2.ui;

import android.view.View;

import com.ikeyboard.theme.metal.black.color.R;

import entry.RedDotEntry;
import wallpaper.ui.WallpaperPreviewHolder;

/**
 * Click listeners of the app's views, one class, told apart by the case id given with the target.
 */
public final class l_2 implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public l_2(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 4:
                // A toolbar entry with a red dot: the click hides the dot.
                ((RedDotEntry) target).viewAccessor.find(R.id.entry_red_dot).setVisibility(View.INVISIBLE);
                break;
            case 7:
                // The wallpaper preview row's action button.
                ((WallpaperPreviewHolder) target).onAction.invoke();
                break;
            default:
                break;
        }
    }
}
