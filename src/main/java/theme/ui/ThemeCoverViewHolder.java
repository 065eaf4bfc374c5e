/*
 * Caches one theme cover row's views for a RecyclerView: the constructor looks up the cover image
 * and its container by id.
 */
package theme.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.metal.black.color.R;

import util.ActivityUtils;

/**
 * 主题封面ViewHolder
 */
public final class ThemeCoverViewHolder extends RecyclerView.ViewHolder {
    /**
     * 状态 ：默认
     */
    public static final int STATE_DEFAULT = 0;

    /**
     * 封面图
     */
    public ImageView cover;
    /**
     * Field initializers run after super(itemView), so itemView and its context are already
     * available when this radius is computed.
     */
    public int cornerRadius = ActivityUtils.dpToPx(itemView.getContext(), 12f);

    public ThemeCoverViewHolder(@NonNull View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.cover);
        themeContainer = itemView.findViewById(R.id.theme_container);
    }


    public View themeContainer;
}
