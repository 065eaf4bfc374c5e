package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adfactory.NativeAdViewFactory;
import adfactory.NativeAdViewHolder;
import adlayout.NativeAdLayoutSpec;
import adnetwork.AdNetwork;
import adtypes.NativeAd;
import com.ikeyboard.theme.metal.black.color.R;
import nativead.views.AdListener;

/**
 * One ad slot: loads its ad from the ad network, shows it (a native ad inside the container bound
 * to the slot, through the slot's template), and tells its listeners of reward, failure and close.
 */
public class AdController implements AdNetwork.Callback {
    private final String slot;
    /** A NativeAdViewFactory or NativeAdLayoutSpec for a native slot, null for a full-screen one. */
    private final Object template;
    private final boolean rewarded;
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * At most one loaded ad is held. fetchAd clears it, so each ad is handed out once.
     */
    private Object ad;
    private boolean loading;
    private ViewGroup container;

    AdController(String slot, Object template, boolean rewarded) {
        this.slot = slot;
        this.template = template;
        this.rewarded = rewarded;
    }

    /** An ad is loaded and can be shown. */
    public boolean isReady(Object extra) {
        return ad != null;
    }

    /** A load is under way. */
    public boolean isLoading(Object extra) {
        return loading;
    }

    public void addListener(AdListener listener) {
        // The contains check keeps a listener from being called twice. The copy-on-write list lets
        // a listener remove itself during a callback.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AdListener listener) {
        listeners.remove(listener);
    }

    /** Hands out the loaded ad, which the slot then no longer holds. */
    public Object fetchAd() {
        Object loaded = ad;
        ad = null;
        return loaded;
    }

    void load() {
        // Only one request runs at a time, and none starts while a loaded ad waits.
        if (ad == null && !loading) {
            loading = true;
            // The slot asks for a native ad exactly when it has a template.
            AdNetwork.request(slot, template != null, this);
        }
    }

    /** The slot's next native ad is shown in the container, at once if one is loaded. */
    void bindNative(ViewGroup container) {
        // The container is kept until an ad arrives and serves for one ad only.
        this.container = container;
        showNative();
    }

    public void show(Activity activity) {
        Object loaded = fetchAd();
        if (loaded == null) {
            return;
        }
        // Each listener's reward flag is cleared before the ad shows.
        for (AdListener listener : listeners) {
            listener.setRewarded(false);
        }
        // The slot no longer holds this ad, so load must be called again for the next one.
        AdNetwork.show(loaded, rewarded, this);
    }

    /** The host screen is left: the slot's ad shows then, when one is ready. */
    public void onHostFinish(Activity activity) {
        show(activity);
    }

    @Override
    public void onLoaded(Object loaded) {
        // Loading is cleared first, so the slot can request again once the held ad is taken.
        loading = false;
        ad = loaded;
        showNative();
    }

    @Override
    public void onFailed() {
        loading = false;
        for (AdListener listener : listeners) {
            listener.onAdFailed(slot);
        }
    }

    @Override
    public void onReward() {
        for (AdListener listener : listeners) {
            listener.onRewardEarned(slot);
        }
    }

    @Override
    public void onClosed() {
        for (AdListener listener : listeners) {
            listener.onRewarded(slot);
        }
    }

    private void showNative() {
        // A full-screen ad stays held for show; a native ad waits until a container is bound.
        if (container == null || !(ad instanceof NativeAd)) {
            return;
        }
        ViewGroup target = container;
        // The container is cleared before binding, so a later load does not fill the same
        // container again.
        container = null;
        NativeAd nativeAd = (NativeAd) fetchAd();
        NativeAdViewHolder holder;
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        if (template instanceof NativeAdViewFactory) {
            NativeAdViewFactory factory = (NativeAdViewFactory) template;
            holder = factory.createViewHolder(target);
            scaleType = factory.getScaleType();
        } else {
            // Any template that is not a factory is taken as a layout spec.
            holder = inflate((NativeAdLayoutSpec) template, target);
        }
        holder.bind(nativeAd, scaleType);
        // The previous content is replaced only after the new ad is bound.
        target.removeAllViews();
        target.addView(holder.root);
    }

    private static NativeAdViewHolder inflate(NativeAdLayoutSpec spec, ViewGroup parent) {
        spec.prepare();
        View root = LayoutInflater.from(parent.getContext()).inflate(spec.getLayoutId(), parent, false);
        int mediaId = spec.getMediaViewId();
        NativeAdViewHolder holder = new NativeAdViewHolder(root, root.findViewById(R.id.ad_title),
                root.findViewById(R.id.ad_desc), root.findViewById(R.id.ad_icon),
                root.findViewById(R.id.ad_button), mediaId == View.NO_ID ? null : root.findViewById(mediaId));
        spec.onShow();
        return holder;
    }
}
