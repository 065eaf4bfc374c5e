/*
 * Caches the views of a theme card for a recycler item once, at construction, along with two
 * padding sizes derived from dp values so binding code can use them without further lookups.
 */
package app.theme.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.metal.black.color.R;

import recycler.BaseHolder;
import util.ActivityUtils;

public final class ThemeCardDpHolder extends BaseHolder {
    public View cardView;

    public ImageView imageView;

    public AppCompatImageButton deleteButton;

    public View selectedView;

    public ImageView imagePreviewHint;

    public View vipView;

    public AppCompatImageView soundThemeIcon;

    public View root;

    public int largePadding;

    public int smallPadding;

    public ThemeCardDpHolder(final View view) {
        super(view);
        // Both paddings are computed once per holder with ActivityUtils.dpToPx from 6 and 14 dp,
        // using the item view's context.
        this.smallPadding = ActivityUtils.dpToPx(view.getContext(), 6.0f);
        this.largePadding = ActivityUtils.dpToPx(view.getContext(), 14.0f);
        // root is the same view handed to super.
        this.root = view;
        // findViewById returns null for ids absent from the inflated layout, so any of these
        // fields can be null when a layout lacks that view.
        this.cardView = view.findViewById(R.id.card_view);
        this.imageView = (ImageView)view.findViewById(R.id.image_view);
        this.soundThemeIcon = (AppCompatImageView)view.findViewById(R.id.sound_super_theme_icon);
        this.deleteButton = (AppCompatImageButton)view.findViewById(R.id.delete_button_action);
        this.selectedView = view.findViewById(R.id.selected);
        this.imagePreviewHint = (ImageView)view.findViewById(R.id.image_preview_hint);
        this.vipView = view.findViewById(R.id.image_vip);
        final AppCompatImageView updateButton = (AppCompatImageView)view.findViewById(R.id.btn_update);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progress);
    }
}
