/*
 * Adapter for a theme store screen whose rows are of mixed kinds. items holds Item subclasses.
 * getItemViewType maps each class to a layout id, and onCreateViewHolder switches on that id to
 * build the matching holder. onBindViewHolder fills a holder only when both the holder class and
 * the item class match a known pair; otherwise the row is left as it was. The holders for single
 * themes and for the nested horizontal list each get a forwarder that reads itemClickListener at
 * call time. The listener can therefore be set, replaced or cleared after holders exist.
 */
package app.themestore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.common.widgets.HorizontalRecyclerView;
import com.common.widgets.RatioImageView;
import click.PreviewTapOrExitOkClickListener;
import click.ApplyExitNoOrMoreClickListener;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

import kotlin.jvm.internal.Intrinsics;

import holders.LoadingHolder;
import holders.NativeAdHolder;
import holders.PlaceholderHolder;
import holders.TitleHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;

import listeners.ItemClickListener;

import bindings.CustomizeListBinding;
import bindings.PreviewKeyboardBinding;
import bindings.ThemeItemBinding;

import app.lanrolor.MoreAppsAdapter;

import ui.CustomizeListViewHolder;
import ui.PreviewKeyboardViewHolder;
import ui.ThemeItemViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ThemeStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Nullable. While it is null, the forwarders built in onCreateViewHolder do nothing.
     */
    public Function1<? super ThemeItem, Unit> itemClickListener;

    /**
     * Raw list of Item objects that owners edit directly. After any edit they must notify the
     * adapter so the view types and count stay in step.
     */
    public final ArrayList items;

    public ThemeStoreAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The checks run in order and the first match wins. Any Item that matches none of them is
        // given the ad placeholder layout rather than an error.
        Item item = (Item) items.get(position);
        return item instanceof PreviewItem ? R.layout.preview_keyboard_item :
                item instanceof CustomizeList ? R.layout.theme_customize_item :
                        item instanceof TitleItem ? R.layout.title_item :
                                item instanceof LoadingItem ? R.layout.loading_item :
                                        item instanceof NativeAdItem ? R.layout.native_ad_item :
                                                item instanceof ThemeItem ? R.layout.more_apps_item_no_title :
                                                        R.layout.ad_placeholder_item;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Item item = (Item) items.get(position);
        // Both checks are needed because holders are recycled by view type. If the item at this
        // position has changed class without a notify, no branch runs and the holder keeps its old
        // content.
        if ((holder instanceof PreviewKeyboardViewHolder) && (item instanceof PreviewItem)) {
            PreviewKeyboardViewHolder previewKeyboardViewHolder = (PreviewKeyboardViewHolder) holder;
            PreviewItem previewItem = (PreviewItem) item;
            // Preview toggle callback; the adapter takes no further action on it.
            final class PreviewToggleHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object p1) {
                    ((Boolean)p1).booleanValue();
                    Objects.requireNonNull(ThemeStoreAdapter.this);
                    return Unit.INSTANCE;
                }

                public PreviewToggleHandler() {
                    super(1);
                }
            }

            // The same handler object is passed to both listeners below, so taps on the preview
            // and on the apply view reach one callback.
            PreviewToggleHandler previewToggleHandler = new PreviewToggleHandler();
            if (previewItem != null) {
                (previewKeyboardViewHolder).binding.keyboardContainer.set(previewItem.getPackageName());
                (previewKeyboardViewHolder).binding.keyboardContainer.setOnClickListener(new PreviewTapOrExitOkClickListener(previewToggleHandler, 6));
                (previewKeyboardViewHolder).binding.applyV.setOnClickListener(new ApplyExitNoOrMoreClickListener(previewToggleHandler, 12));
                (previewKeyboardViewHolder).binding.keyboardContainer.refresh();
            }
        } else if ((holder instanceof CustomizeListViewHolder) && (item instanceof CustomizeList)) {
            CustomizeListViewHolder customizeListViewHolder = (CustomizeListViewHolder) holder;
            CustomizeList customizeList = (CustomizeList) item;
            if (customizeList != null) {
                // The nested list's adapter is owned by the holder and is reused each time the
                // holder is rebound to a new CustomizeList.
                MoreAppsAdapter moreAppsAdapter = customizeListViewHolder.moreAppsAdapter;
                List<ThemeItem> themeItems = customizeList.getList();
                Objects.requireNonNull(moreAppsAdapter);
                Intrinsics.checkNotNullParameter(themeItems, "items");
                // Clearing before addAll keeps repeated binds from stacking copies. For example,
                // binding a list of 5 twice leaves 5 entries, not 10.
                moreAppsAdapter.themes.clear();
                moreAppsAdapter.themes.addAll(themeItems);
                // Full refresh of the horizontal list on every bind, since its contents are
                // replaced wholesale.
                moreAppsAdapter.notifyDataSetChanged();
            }
        } else if ((holder instanceof TitleHolder) && (item instanceof TitleItem)) {
            ((TitleHolder) holder).bind((TitleItem) item);
        } else if ((holder instanceof ThemeItemViewHolder) && (item instanceof ThemeItem)) {
            ThemeItemViewHolder themeItemViewHolder = (ThemeItemViewHolder) holder;
            ThemeItem themeItem = (ThemeItem) item;
            // Throws before any loading starts if the cast item is null.
            Intrinsics.checkNotNullParameter(themeItem, "data");
            Theme theme = themeItem.getTheme();
            // Uses the same corner dimension and Glide settings as AbstractThemeViewHolder.bind,
            // so thumbnails here and in the nested list look alike.
            int corner = themeItemViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);

            // Loading into the holder's thumbnail view means a recycled holder's previous image
            // request is replaced by this one.
            Glide.with(themeItemViewHolder.itemView.getContext())
                    .load(theme.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new RoundedCorners(corner))
                    .into(themeItemViewHolder.binding.thumbnailView);

            // Set on every bind so the listener always carries the item now at this position.
            // setOnClickListener replaces any earlier listener.
            themeItemViewHolder.binding.thumbnailView.setOnClickListener(new ItemClickListener(themeItemViewHolder, themeItem, 1));
        } else if ((holder instanceof NativeAdHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The cases are the layout ids that getItemViewType can return. ad_placeholder_item has no
        // case of its own and falls to default, as would any unexpected id.
        switch (viewType) {
            case R.layout.loading_item:
                return LoadingHolder.Companion.create(viewGroup);
            case R.layout.more_apps_item_no_title:

                // Built once per holder. It looks up itemClickListener each time it is called
                // instead of capturing it, so later changes to the field take effect.
                final class ThemeClickForwarder extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object p1) {
                        ThemeItem themeItem = (ThemeItem) p1;
                        Intrinsics.checkNotNullParameter(themeItem, "it");
                        Function1<? super ThemeItem, Unit> function1 = ThemeStoreAdapter.this.itemClickListener;
                        if (function1 != null) {
                            function1.invoke(themeItem);
                        }
                        return Unit.INSTANCE;
                    }

                    public ThemeClickForwarder() {
                        super(1);
                    }
                }

                ThemeClickForwarder themeClickForwarder = new ThemeClickForwarder();

                // The layout's root must itself be a RatioImageView; any other root makes the cast
                // below throw.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_apps_item_no_title, viewGroup, false);
                Objects.requireNonNull(inflate, "rootView");
                RatioImageView imageView = (RatioImageView) inflate;
                // The same view is passed twice because the root and the thumbnail are one view.
                ThemeItemBinding themeItemBinding = new ThemeItemBinding(imageView, imageView);
                // The holder receives the forwarder, which routes theme clicks to
                // itemClickListener.
                return new ThemeItemViewHolder(themeItemBinding, themeClickForwarder);
            case R.layout.native_ad_item:
                return NativeAdHolder.Companion.create(viewGroup);
            case R.layout.preview_keyboard_item: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.preview_keyboard_item, viewGroup, false);
                // missingId follows each lookup in turn, so the exception names the first required
                // view that is absent. keyPopupTV, keyboardBackgroundIV, keyboardView,
                // moreOptionIV and stickerIV are only checked for presence; they are not kept in
                // the binding.
                int missingId = R.id.KeyboardContainer;
                KeyboardPreviewView keyboardPreviewView = (KeyboardPreviewView) ViewBindings.findChildViewById(view, R.id.KeyboardContainer);
                if (keyboardPreviewView != null) {
                    missingId = R.id.applyV;
                    RippleTextView applyView = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyView != null) {
                        missingId = R.id.keyPopupTV;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                            missingId = R.id.keyboardBackgroundIV;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                                missingId = R.id.keyboardView;
                                if ((KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                                    missingId = R.id.moreOptionIV;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                                        // The root of preview_keyboard_item is assumed to be a
                                        // ConstraintLayout.
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                                            FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.stripeView);
                                            if (stripeView != null) {
                                                // Only the root, the preview container, the apply
                                                // view and the stripe are kept, which are what
                                                // onBindViewHolder uses.
                                                PreviewKeyboardBinding previewKeyboardBinding = new PreviewKeyboardBinding(layout, keyboardPreviewView, applyView, stripeView);
                                                return new PreviewKeyboardViewHolder(previewKeyboardBinding);
                                            }
                                            // Only stripeView was absent, so the message names it.
                                            missingId = R.id.stripeView;
                                        } else {
                                            // stickerIV was absent; stripeView was never looked
                                            // up.
                                            missingId = R.id.stickerIV;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                // Thrown as a NullPointerException naming the resource of the missing view, for
                // any missing child of the preview layout.
                throw new NullPointerException(message);
            }
            case R.layout.theme_customize_item:

                // Same behaviour as ThemeClickForwarder, but given to the holder of the nested
                // horizontal list. Clicks on themes inside that list reach itemClickListener this
                // way.
                final class CustomizeItemClickForwarder extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object p1) {
                        ThemeItem themeItem = (ThemeItem) p1;
                        Intrinsics.checkNotNullParameter(themeItem, "it");
                        Function1<? super ThemeItem, Unit> function1 = ThemeStoreAdapter.this.itemClickListener;
                        if (function1 != null) {
                            function1.invoke(themeItem);
                        }
                        return Unit.INSTANCE;
                    }

                    public CustomizeItemClickForwarder() {
                        super(1);
                    }
                }

                CustomizeItemClickForwarder customizeItemClickForwarder = new CustomizeItemClickForwarder();
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_customize_item, viewGroup, false);
                Objects.requireNonNull(inflate2, "rootView");
                // The root of theme_customize_item must be a HorizontalRecyclerView; it serves as
                // both the root and the list.
                HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) inflate2;
                CustomizeListBinding customizeListBinding = new CustomizeListBinding(recyclerView, recyclerView);
                return new CustomizeListViewHolder(customizeListBinding, customizeItemClickForwarder);
            case R.layout.title_item:
                return TitleHolder.Companion.create(viewGroup);
            default:
                // Also covers ad_placeholder_item, the fallback type for unrecognised Item
                // classes.
                return PlaceholderHolder.Companion.create(viewGroup);
        }
    }
}
