/*
 * Shows a mixed list of wallpaper feed items in a RecyclerView, using each item's layout resource
 * id as its view type. getItemViewType maps the item class to a layout, onCreateViewHolder builds
 * the matching holder for that layout, and onBindViewHolder fills it only when holder and item
 * classes agree. Preview rows nest a horizontal WallpaperDetailAdapter and receive a load-more
 * action. Callers supply the items and the two callbacks through public fields.
 */
package wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import click.ThemeEntryOrWallpaperActionClickListener;

import com.common.widgets.HorizontalRecyclerView;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import databinding.WallpaperPreviewBinding;

import holders.LoadingHolder;
import holders.NativeAdHolder;
import holders.PlaceholderHolder;
import holders.TitleHolder;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import wallpaper.ui2.WallpaperItemHolder;

import kotlin.jvm.internal.Lambda;

/**
 * 壁纸列表Adapter
 */
public final class WallpaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by position in every adapter method. It starts empty and is only read
     * here, so whoever changes it must notify the adapter.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    public Function1<? super Wallpaper, Unit> onWallpaperClick;
    /**
     * May be null; OnLoadMoreAction checks it before calling it.
     */
    public Function0<Unit> onLoadMore;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and the first match wins; any other item class falls through to
        // the ad placeholder layout.
        Item item = items.get(position);
        if (item instanceof WallpaperPreviewItem) {
            return R.layout.wallpaper_preivew_item;
        }
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        }
        if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }
        if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        if (item instanceof WallpaperItem) {
            return R.layout.more_wallpaper_item;
        }
        return R.layout.ad_placeholder_item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Cases mirror the layout ids from getItemViewType; the ad placeholder id and any unknown
        // type reach default.
        switch (viewType) {
            case R.layout.title_item:
                holder = TitleHolder.Companion.create(parent);
                break;
            case R.layout.native_ad_item:
                holder = NativeAdHolder.Companion.create(parent);
                break;
            case R.layout.wallpaper_preivew_item: {
                // One action per preview holder. It reads onLoadMore only when invoked, so
                // assigning the field after the holder exists still works.
                OnLoadMoreAction onLoadMoreAction = new OnLoadMoreAction();
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_preivew_item, parent, false);
                // missingId is set before each lookup, so the exception names the first absent
                // child of the preview layout.
                int missingId = R.id.previewRV;
                HorizontalRecyclerView previewView = ViewBindings.findChildViewById(view, R.id.previewRV);
                if (previewView != null) {
                    missingId = R.id.tvAction;
                    AppCompatTextView actionView = ViewBindings.findChildViewById(view, R.id.tvAction);
                    if (actionView != null) {
                        missingId = R.id.tvAuthorName;
                        AppCompatTextView authorView = ViewBindings.findChildViewById(view, R.id.tvAuthorName);
                        if (authorView != null) {
                            WallpaperPreviewBinding binding = new WallpaperPreviewBinding((ConstraintLayout) view, previewView, actionView, authorView);
                            holder = new WallpaperPreviewHolder(binding, onLoadMoreAction);
                            // Leaves the switch only when all three views were found; otherwise
                            // control falls through to the throw below.
                            break;
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case R.layout.more_wallpaper_item:
                holder = WallpaperItemHolder.Companion.create(parent);
                // The row click listener is attached once at creation rather than on each bind,
                // and it is given this adapter and the holder.
                holder.itemView.setOnClickListener(new MoreWallpaperClickListener(this, holder, 0));
                break;
            case R.layout.loading_item:
                holder = LoadingHolder.Companion.create(parent);
                break;
            default:
                holder = PlaceholderHolder.Companion.create(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the holder class and the item class must match; any other pairing, such as loading
        // or placeholder rows, is left unbound.
        Item item = items.get(position);
        if (holder instanceof WallpaperPreviewHolder && item instanceof WallpaperPreviewItem) {
            WallpaperPreviewHolder previewHolder = (WallpaperPreviewHolder) holder;
            WallpaperPreviewItem previewItem = (WallpaperPreviewItem) item;
            Context context = previewHolder.binding.root.getContext();
            Wallpaper wallpaper = previewItem.getWallpaper();
            // Each bind builds a fresh detail adapter and layout manager for the nested horizontal
            // list of three pages.
            WallpaperDetailAdapter detailAdapter = new WallpaperDetailAdapter(wallpaper);
            RecyclerView previewList = previewHolder.binding.previewRV;
            previewList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            previewList.setAdapter(detailAdapter);
            previewList.setHasFixedSize(true);
            // A null wallpaper shows an empty author; otherwise the text is "@" followed by the
            // author's name.
            previewHolder.binding.tvAuthorName.setText(wallpaper != null ? "@" + wallpaper.getAuthor().getName() : "");
            // The button reads unlock for a locked wallpaper and apply otherwise.
            previewHolder.binding.tvAction.setText(context.getString(WallpaperKt.isLocked(wallpaper)
                    ? R.string.unlock
                    : R.string.apply));
            // The action button click goes through a shared listener class (case 7)
            previewHolder.binding.tvAction.setOnClickListener(new ThemeEntryOrWallpaperActionClickListener(previewHolder, 7));
        } else if (holder instanceof NativeAdHolder && item instanceof NativeAdItem) {
            ((NativeAdHolder) holder).bind(((NativeAdItem) item).getAd());
        } else if (item instanceof WallpaperItem && holder instanceof WallpaperItemHolder) {
            ((WallpaperItemHolder) holder).bind(((WallpaperItem) item).getWallpaper());
        } else if (item instanceof TitleItem && holder instanceof TitleHolder) {
            ((TitleHolder) holder).bind((TitleItem) item);
        }
    }

    /**
     * Zero-argument Kotlin function handed to WallpaperPreviewHolder as its load-more hook;
     * super(0) declares the arity.
     */
    final class OnLoadMoreAction extends Lambda implements Function0 {

        OnLoadMoreAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The field is read at call time rather than captured, so the latest callback is used.
            Function0<Unit> loadMoreListener = WallpaperListAdapter.this.onLoadMore;
            if (loadMoreListener != null) {
                loadMoreListener.invoke();
            }
            // Returns Unit to satisfy the Function0 contract whether or not a listener ran.
            return Unit.INSTANCE;
        }
    }
}
