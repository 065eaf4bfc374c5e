/*
 * Loads a remotely configured sticker icon into a mask ImageView on the StickerEntry when the
 * theme lacks its own image. run reads the configured URL, skips it when it matches the one
 * already recorded or the one a tap marked as ignored, and otherwise fetches a bitmap with Glide
 * using options cached on the entry. The success callback creates the centred mask view if absent,
 * sets the bitmap and records the URL on the entry, which the next run compares against.
 */
package entry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ikeyboard.theme.metal.black.color.R;

import appcontext.AppContextHolder;
import config.ConfigManager;
import prefs.PrefsUtils;
import theme.ThemeManager;

public final class StickerIconLoader implements Runnable {
    public final StickerEntry entry;
    public StickerIconLoader(StickerEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void run() {
        // null when the config has no sticker_icon value.
        String stickerIconUrl = ConfigManager.Holder.INSTANCE.getString("sticker_icon", null);
        ThemeManager themeManager = ThemeManager.Companion.instance;
        // The remote icon is used only when the theme names an image it does not provide
        boolean showStickerIcon =
                entry.entryModel.getThemeImageName() != null && themeManager.getImage(entry.entryModel.getThemeImageName()) == null;
        if (showStickerIcon) {
            // A load starts when nothing is recorded yet, or the configured URL is non-empty and
            // differs from the recorded one. Example: recorded "a" and configured "b" loads;
            // configured empty or null keeps "a".
            if (entry.stickerIconUrl == null || (!entry.stickerIconUrl.equals(stickerIconUrl)
                    && !TextUtils.isEmpty(stickerIconUrl))) {
                // A URL saved as ignored by a tap is recorded without loading, so later runs treat
                // it as handled and the removed mask stays away.
                if (StickerEntry.isStickerTimeEnabled(entry) &&
                        TextUtils.equals(stickerIconUrl, PrefsUtils.getString(AppContextHolder.getInstance().getContext().getApplicationContext(),
                        "ignore_sticker_icon_theme_url", ""))) {
                    entry.stickerIconUrl = stickerIconUrl;
                    return;
                }

                // Created once per entry and reused on later loads; the placeholder and error
                // colour fill the target while loading or on failure.
                if (entry.requestOptions == null) {
                    entry.requestOptions = new RequestOptions();
                    entry.requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                    entry.requestOptions.placeholder(R.color.item_default_background);
                    entry.requestOptions.error(R.color.item_default_background);
                }

                RequestBuilder<Bitmap> builder =
                    Glide.with(entry.viewAccessor.getContext()).asBitmap().apply(entry.requestOptions).load(stickerIconUrl);
                builder.into(new CustomTarget() {
                    @Override
                    public final void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        ImageView imageView = (ImageView) entry.viewAccessor.find(R.id.entry_image_mask).view;
                        // The mask view is created on the first success only; it gets the mask id
                        // so later finds locate it and reuse it.
                        if (imageView == null) {
                            Context context = AppContextHolder.getInstance().getContext();
                            imageView = new ImageView(context);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            imageView.setLayoutParams(params);
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            imageView.setId(R.id.entry_image_mask);
                            entry.viewAccessor.addView(imageView);
                        }
                        imageView.setImageBitmap(bitmap);
                        // The URL is recorded only on success, so a failed load keeps the old
                        // value and the next event-21 run tries again.
                        entry.stickerIconUrl = stickerIconUrl;
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }
        // The entry is made visible whether or not a load was started.
        entry.viewAccessor.setVisibility(View.VISIBLE);
    }
}
