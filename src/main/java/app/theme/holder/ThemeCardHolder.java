/*
 * Looks up and caches the views of a theme card item once, when the holder is created, so binding
 * code can reach them without searching the view tree again.
 */
package app.theme.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.metal.black.color.R;

import recycler.BaseHolder;

public final class ThemeCardHolder extends BaseHolder {
    public View cardView;

    public ImageView imageView;

    public AppCompatImageButton deleteButton;

    public View vipView;

    public View selectedView;

    public ImageView imagePreviewHint;

    public ProgressBar progressBar;

    public AppCompatImageView soundThemeIcon;

    public ThemeCardHolder(final View view) {
        super(view);
        // findViewById yields null when an id is missing from the layout, so code using these
        // fields must allow null for views a given layout lacks.
        this.cardView = view.findViewById(R.id.card_view);
        this.imageView = (ImageView)view.findViewById(R.id.image_view);
        this.soundThemeIcon = (AppCompatImageView)view.findViewById(R.id.sound_super_theme_icon);
        this.deleteButton = (AppCompatImageButton)view.findViewById(R.id.delete_button_action);
        this.selectedView = view.findViewById(R.id.selected);
        this.imagePreviewHint = (ImageView)view.findViewById(R.id.image_preview_hint);
        this.vipView = view.findViewById(R.id.image_vip);
        final AppCompatImageView updateButton = (AppCompatImageView)view.findViewById(R.id.btn_update);
        this.progressBar = (ProgressBar)view.findViewById(R.id.progress);
    }
}
