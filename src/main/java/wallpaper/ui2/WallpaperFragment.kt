package wallpaper.ui2

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.ikeyboard.theme.metal.black.color.R
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.ui.detail.WallpaperDetailActivity

import ads.AdManager

import adtypes.NativeAd

import base.BaseBindingFragment

import databinding.FragmentWallpaperPreviewBinding

import image.ImageLoader

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.AdLog

import nativead.views.AdListener

import repository.WallpaperRepository

import unlock.UnlockedWallpapers

import wallpaper.ui.WallpaperListAdapter

/**
 * Fragment that shows a paged grid of wallpapers with native ads mixed in, and unlocks locked
 * wallpapers through a rewarded ad.
 */
class WallpaperFragment: BaseBindingFragment<FragmentWallpaperPreviewBinding>() {

    /**
     * Paging cursor for the repository: 0 before the first page, then the offset returned by the
     * last fetch, and -1 once a fetch returns no result or no offset, which stops further loads.
     */
    var offset = 0
    /**
     * True while a fetch is in flight; loadData refuses to start another until it is cleared.
     */
    var loading = false
    /**
     * The adapter's own list, taken in initViews, so every change here must be followed by a
     * matching adapter notify call.
     */
    lateinit var items: ArrayList<Item>
    lateinit var adapter: WallpaperListAdapter

    var selectedWallpaper: Wallpaper? = null
    /**
     * Set together with selectedWallpaper on a locked click, and cleared by adListener once the
     * reward callback arrives.
     */
    var pendingUnlock = false

    val viewModel by viewModels<WallpaperViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentWallpaperPreviewBinding {
        return FragmentWallpaperPreviewBinding.inflate(inflater, container, false)
    }

    /**
     * The observer is tied to the view lifecycle, so it is dropped with the view; each update
     * redraws the whole list.
     */
    override fun addListeners() {
        AdManager.instance.getController("general_rewarded")?.addListener(adListener)
        viewModel.itemsUpdated.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun initViews() {
        binding.run {
            toolbarLayout.apply {
                root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_10))
                titleText.text = getString(R.string.wallpaper_text)
                backButton.setOnClickListener {
                    activity?.finish()
                }
            }
            val activity = requireActivity()
            ImageLoader.loadBackground(activity, bgIV)
            // The fragment can outlive its view, so a recreated view reuses the existing adapter
            // and list instead of starting over.
            if (!::items.isInitialized) {
                adapter = WallpaperListAdapter()
                items = adapter.items
                adapter.onWallpaperClick = { onWallpaperClick(it) }
                // Repeated calls are harmless: loadData returns while a fetch is running or after
                // the last page.
                adapter.onLoadMore = { loadData() }
                items.add(InternalWallpaperItem)
            }
            val layoutManager = moreRV.layoutManager
            if (layoutManager is GridLayoutManager) {
                layoutManager.spanSizeLookup = WallpaperSpanSizeLookup(this@WallpaperFragment, layoutManager.spanCount)
            }
            moreRV.adapter = adapter
            moreRV.setHasFixedSize(true)
            moreRV.addOnScrollListener(WallpaperScrollListener(this@WallpaperFragment))
        }
    }

    override fun onDestroyView() {
        AdManager.instance.getController("general_rewarded")?.removeListener(adListener)
        super.onDestroyView()
    }

    /**
     * Every time the page becomes visible, the rewarded ad is loaded and the view model gets the
     * list. The first page and a native ad are only requested while nothing has been fetched.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        // items always holds InternalWallpaperItem after initViews, so the first page is told by
        // its offset: 0 until a page has been fetched.
        if (visible && offset == 0 && !loading) {
            loadData()

            val activity = requireActivity()
            AdManager.instance.load(activity, "native", null)
        }
        if (visible) {
            requireActivity().run {
                AdManager.instance.load(this, "general_rewarded", null)
            }
            // The view model's itemsUpdated signal, observed in addListeners, then redraws the
            // list.
            viewModel.updateItems(items)
        }
    }

    /** A locked wallpaper is selected and the rewarded ad shown (adListener unlocks it); an unlocked one opens. */
    fun onWallpaperClick(wallpaper: Wallpaper) {
        if (isLocked(wallpaper)) {
            selectedWallpaper = wallpaper
            pendingUnlock = true
            // If no controller is registered under that name, nothing is shown and the selection
            // stays pending until a later reward callback.
            AdManager.instance.getController("general_rewarded")?.show(requireActivity())
        } else {
            WallpaperDetailActivity.start(requireContext(), "wallpaper_page", wallpaper)
        }
    }

    fun loadData() {
        if (offset == -1 || loading) {
            return
        }

        // A loading row is appended at the end and shown before the fetch starts; it is removed
        // again when the result arrives.
        items.add(LoadingItem)
        adapter.notifyItemInserted(items.size - 1)
        loading = true

        viewModel.viewModelScope.launch {
            val result = WallpaperRepository.fetchWallpapers("wallpapers", offset)
            // The fetch runs in the view model's scope, which can outlive this view. Bail out
            // after the suspend if the fragment is detached, before touching items, adapter or
            // binding. The loading row and flag are cleared, so the page is fetched again once the
            // fragment is back.
            if (!this@WallpaperFragment.isAdded) {
                items.remove(LoadingItem)
                loading = false
                return@launch
            }
            // The loading row is looked up rather than assumed to be last, and it is only notified
            // as removed if it is still there.
            val i = items.indexOf(LoadingItem)
            if (i != -1) {
                items.removeAt(i)
                adapter.notifyItemRemoved(i)
            }
            // All sections are flattened into one list in order; a null result or null sections
            // gives null, so nothing is added.
            val wallpapers = result?.sections?.let {
                val currentList = ArrayList<Wallpaper>()
                it.forEach { data ->
                    currentList += data.items
                }
                currentList
            }
            if (!wallpapers.isNullOrEmpty()) {
                val title = result?.title
                // Recorded before the title is appended, so the range notified below starts at the
                // title.
                val oldPos = items.size
                if (offset == 0 && !title.isNullOrBlank()) {
                    items.add(TitleItem(title))
                }
                (binding.moreRV.layoutManager as? GridLayoutManager)?.run {
                    val firstAdPosition = spanCount
                    val adInterval = spanCount * 3
                    val numOfWallpaperItem = items.count { it is WallpaperItem }
                    val numOfNativeAdItem = items.count { it is NativeAdItem || it is AdPlaceholderItem }
                    // Ads already in the list count toward the cap of five, placeholders included;
                    // with two present, at most three are added from this page.
                    var numOfAdItem = 5 - numOfNativeAdItem // no more than 5 ads in the list
                    wallpapers.forEachIndexed { index, wallpaper ->
                        items.add(WallpaperItem(wallpaper))
                        if (numOfAdItem > 0) {
                            // first ad after the first row, then one every three rows
                            val position = index + numOfWallpaperItem + 1
                            // Ads go in only after the wallpaper at 1-based position spanCount,
                            // then every 3*spanCount after it. With spanCount 3 that is after
                            // wallpapers 3, 12, 21 and so on, counted across pages because
                            // numOfWallpaperItem adds the wallpapers already listed.
                            if (position >= firstAdPosition && (position - firstAdPosition) % adInterval == 0) {
                                // Only a NativeAd can be placed in the grid; a null or other ad
                                // still takes the slot as an AdPlaceholderItem, which counts
                                // toward the cap.
                                val ad = AdManager.instance.getController("native")?.fetchAd()
                                val nativeAd = if (ad == null) {
                                    null
                                } else if (ad is NativeAd) {
                                    ad
                                } else {
                                    if (AdLog.debug) {
                                        Log.w(AdLog.tag, "ads from native should be shown with show()")
                                    }
                                    null
                                }
                                val nativeItem = if (nativeAd != null) {
                                    NativeAdItem(nativeAd)
                                } else {
                                    AdPlaceholderItem
                                }
                                items.add(nativeItem)
                                numOfAdItem--
                            }

                        }
                    }
                    // One notification covers the title, wallpapers and ads appended after oldPos;
                    // for example, oldPos 10 with a title, nine wallpapers and one ad inserts
                    // eleven items from position 10.
                    adapter.notifyItemRangeInserted(oldPos, items.size - oldPos)
                }

                val activity = requireActivity()
                // Another native ad is requested after a page is added, so later ad slots can be
                // filled from the controller.
                AdManager.instance.load(activity, "native", null)
            }
            if (offset == -1) {
                // This removes every scroll listener, including the WallpaperScrollListener added
                // in initViews.
                binding.moreRV.clearOnScrollListeners()
            }
            loading = false
            // A missing result or offset gives -1, after which loadData returns at once.
            offset = result?.offset ?: -1
        }
    }

    /**
     * Registered in addListeners and removed in onDestroyView, so it only hears reward callbacks
     * while the view exists.
     */
    val adListener = object : AdListener() {
        override fun onRewarded(oid: String) {
            // Callbacks that arrive after the view is gone are ignored, and the selection is left
            // as it is.
            if (!this@WallpaperFragment.isAdded) {
                return
            }
            // Only a granted reward unlocks and opens the wallpaper; otherwise the selection is
            // simply cleared at the end.
            if (rewarded) {
                val wallpaper = selectedWallpaper
                if (wallpaper == null && !pendingUnlock) {
                    selectedWallpaper = null
                    pendingUnlock = false
                    return
                }
                if (wallpaper != null) {
                    // Marks the wallpaper unlocked in memory at once, so the redraw below shows it
                    // without the lock; saving runs in GlobalScope, so it is not cancelled with
                    // the fragment or view model.
                    wallpaper.state.unlockedType = 1
                    GlobalScope.launch {
                        UnlockedWallpapers.save(wallpaper)
                    }
                }
                if (wallpaper != null) {
                    // The item is found by key rather than by identity, and only that cell is
                    // redrawn.
                    val i = items.indexOfFirst { it is WallpaperItem && it.wallpaper.key == wallpaper.key }
                    if (i != -1) {
                        adapter.notifyItemChanged(i)
                    }
                }
                WallpaperDetailActivity.start(requireContext(), "wallpaper_page", wallpaper)
            }
            selectedWallpaper = null
            pendingUnlock = false
        }
    }
}
