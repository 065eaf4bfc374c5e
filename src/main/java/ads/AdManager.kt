package ads

import android.app.Activity
import android.view.ViewGroup
import nativead.views.MaxNativeBannerLayout
import nativead.views.MaxNativeLayout
import nativead.views.MaxNativeLayout2
import nativead.views.MaxNativeLayout3
import nativead.views.MaxNativeLayout4
import nativead.views.MaxNativeLayout5
import nativead.views.MaxNativeLayout6
import nativead.views.NativeAdWithMedia2Factory
import nativead.views.NativeAdWithMedia3Factory
import nativead.views.NativeAdWithMedia4Factory
import nativead.views.NativeAdWithMedia5Factory
import nativead.views.NativeAdWithMedia6Factory
import nativead.views.NativeAdWithMediaFactory
import nativead.views.NativeAdWithoutMediaFactory

/**
 * The registry of ad slots, keyed by slot name (oid): loads a slot, shows a native slot's ad in a
 * container, and hands out each slot's controller. A slot that is not listed here has no ads.
 */
object AdManager {
    /**
     * Lets Java callers reach the object as AdManager.instance.
     */
    @JvmField
    val instance: AdManager = this

    /** Native slots and the template each renders its ad through. */
    private val templates: Map<String, Any> = mapOf(
        "native" to NativeAdWithMediaFactory(), "native2" to NativeAdWithMedia2Factory(),
        "native3" to NativeAdWithMedia3Factory(), "native4" to NativeAdWithMedia4Factory(),
        "native5" to NativeAdWithMedia5Factory(), "native6" to NativeAdWithMedia6Factory(),
        "native_banner" to NativeAdWithoutMediaFactory(),
        "max_native" to MaxNativeLayout(), "max_native2" to MaxNativeLayout2(), "max_native3" to MaxNativeLayout3(),
        "max_native4" to MaxNativeLayout4(), "max_native5" to MaxNativeLayout5(), "max_native6" to MaxNativeLayout6(),
        "max_banner" to MaxNativeBannerLayout()
    )

    /** Full-screen slots, each with whether it rewards. */
    private val fullScreen = mapOf("general_rewarded" to true, "apply" to false, "splash" to false)

    /**
     * Controllers are made on first use and kept, one per slot.
     */
    private val controllers = HashMap<String, AdController>()

    fun getController(oid: String): AdController? {
        // The cached controller is returned, so its listeners and loaded ad stay with the slot.
        controllers[oid]?.let { return it }
        val template = templates[oid]
        // For an unlisted slot this returns null, and every call below then does nothing.
        if (template == null && oid !in fullScreen) {
            return null
        }
        // Native slots get their template and never reward. Full-screen slots get a null template
        // and reward only when the map says true.
        return AdController(oid, template, fullScreen[oid] == true).also { controllers[oid] = it }
    }

    /**
     * Same as getController.
     */
    fun getAd(oid: String): AdController? = getController(oid)

    /**
     * Same as getController.
     */
    fun getAdController(oid: String): AdController? = getController(oid)

    fun load(activity: Activity, oid: String, extra: Any?) {
        getController(oid)?.load()
    }

    /**
     * Same as load.
     */
    fun loadAd(activity: Activity, oid: String, extra: Any?) = load(activity, oid, extra)

    /** Shows the slot's next native ad in the container: at once when one is loaded, else when it loads. */
    fun bindNative(container: ViewGroup, oid: String, extra: Any?, activity: Activity) {
        getController(oid)?.bindNative(container)
    }

    /**
     * Same as bindNative.
     */
    fun showAd(container: ViewGroup, oid: String, extra: Any?, activity: Activity) =
        bindNative(container, oid, extra, activity)

    /**
     * Same as bindNative.
     */
    fun showBanner(container: ViewGroup, oid: String, extra: Any?, activity: Activity) =
        bindNative(container, oid, extra, activity)
}
