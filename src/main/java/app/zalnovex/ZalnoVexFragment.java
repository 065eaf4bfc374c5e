/*
 * Shows a two-column grid of themes for one request key and opens a theme's detail screen when a
 * card is tapped. newInstance stores the key in the arguments; initViews reads it back, hands it
 * to the view model, starts loading and then sets up the grid. bindObservers connects the view
 * model's items, error and loading data to the screen through observers. It also installs the card
 * click handler on the adapter and wires the status page's retry to clear the failure flag and
 * load again.
 */
package app.zalnovex;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.plugin.manager.App;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import util.CommonUtils;

import kotlin.Unit;

import databinding.ThemeHomeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Lambda;

import observers.ObserverAdapter;
import observers.ErrorObserver;
import observers.LoadingObserver;

import app.themestore.ThemeStoreAdapter;

import analytics.AnalyticsLogger;
import base.BindingFragment;
import tracking.EventTracker;

public final class ZalnoVexFragment extends BindingFragment {

    public static final Companion Companion = new Companion();

    /**
     * Created with the fragment and kept across view recreations; it is installed on recyclerList
     * in initViews and given its click handler in bindObservers.
     */
    public final ThemeStoreAdapter adapter;

    /**
     * Created on the first getValue() by createViewModelLazy, using the store supplied through the
     * producer chain and this fragment's default creation extras.
     */
    public final kotlin.Lazy viewModel;

    public static final class Companion {
        public final ZalnoVexFragment newInstance(String requestKey) {
            Bundle bundle = new Bundle();
            // The key is stored under "request_api_key", the same name initViews reads back.
            bundle.putString("request_api_key", requestKey);
            ZalnoVexFragment zalnoVexFragment = new ZalnoVexFragment();
            zalnoVexFragment.setArguments(bundle);
            return zalnoVexFragment;
        }
    }

    public ZalnoVexFragment() {
        ZalnoVexFragment$FragmentProducer fragmentProducer = new ZalnoVexFragment$FragmentProducer(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ZalnoVexViewModel.class), new ZalnoVexFragment$StoreProducer(fragmentProducer), this::getDefaultViewModelCreationExtras, null);
        this.adapter = new ThemeStoreAdapter();
    }

    public final ZalnoVexViewModel getViewModel() {
        return (ZalnoVexViewModel) this.viewModel.getValue();
    }

    @Override
    public final void bindObservers() {
        // Observers use the view lifecycle owner, so they stop receiving updates once this
        // fragment's view is destroyed, while the view model itself survives.
        getViewModel().items.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 7));
        getViewModel().errorEvent.observe(getViewLifecycleOwner(), new ErrorObserver(this, 5));
        getViewModel().loading.observe(getViewLifecycleOwner(), new LoadingObserver(this, 5));
        final class ItemClick extends Lambda implements Function1 {
            ItemClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ThemeItem themeItem = (ThemeItem) o;
                ZalnoVexFragment zalnoVexFragment = ZalnoVexFragment.this;
                Theme theme = themeItem.getTheme();
                ThemeDetailActivity.IntentBuilder intentBuilder = ThemeDetailActivity.Companion;
                FragmentActivity requireActivity = zalnoVexFragment.requireActivity();
                Intent intent = intentBuilder.createItemIntent(requireActivity, theme.getItem(), "keyboard_page", "more_apps", 0, "");
                // With FLAG_ACTIVITY_CLEAR_TOP, if the detail activity is already in the task, the
                // activities above it are cleared instead of another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                zalnoVexFragment.requireActivity().startActivity(intent);
                // The click is logged under "keyboard_page" and "card_click", with the theme's
                // name and package name added to the common parameters.
                EventTracker.Params params = CommonUtils.commonParams(zalnoVexFragment.requireContext());
                params.put("name", theme.getName());
                params.put("key", theme.getPackageName());
                AnalyticsLogger.log(zalnoVexFragment.requireActivity(), "keyboard_page", "card_click", params);
                return Unit.INSTANCE;
            }
        }
        this.adapter.itemClickListener = new ItemClick();
        final class RetryClick extends Lambda implements kotlin.jvm.functions.Function0 {
            RetryClick() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ZalnoVexViewModel viewModel = getViewModel();
                // The failed flag is cleared before load() runs again.
                viewModel.failed.setValue(Boolean.FALSE);
                viewModel.load();
                return Unit.INSTANCE;
            }
        }
        ((ThemeHomeBinding) this.binding).statusPage.setRetryListener(new RetryClick());
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.fragment_theme_home, viewGroup, false);
        int missingId = R.id.recyclerList;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerList);
        if (recyclerList != null) {
            missingId = R.id.statusPage;
            StatusPageView statusPage = (StatusPageView) ViewBindings.findChildViewById(root, R.id.statusPage);
            if (statusPage != null) {
                return new ThemeHomeBinding((FrameLayout) root, recyclerList, statusPage);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        String requestKey;
        Bundle arguments = getArguments();
        if (arguments != null) {
            requestKey = arguments.getString("request_api_key");
        } else {
            requestKey = null;
        }
        // With no arguments or no stored key, the feature string is used; this is the same key
        // TabPageFactory gives for unlisted positions.
        if (requestKey == null) {
            requestKey = App.getContext().getString(R.string.theme_home_feature);
        }
        ZalnoVexViewModel viewModel = getViewModel();
        // The key is set before load() so the view model holds this page's key when loading
        // starts.
        viewModel.requestKey = requestKey;
        viewModel.load();
        RecyclerView recyclerView = ((ThemeHomeBinding) this.binding).recyclerList;
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        // The layout manager is read back and checked by type before span setup;
        // ThemeSpanSizeLookup, given this fragment, decides for each position how many of the two
        // columns an item spans.
        RecyclerView.LayoutManager layoutManager = ((ThemeHomeBinding) this.binding).recyclerList.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        }
        ((ThemeHomeBinding) this.binding).recyclerList.addOnScrollListener(new ThemeScrollListener(this));
    }
}
