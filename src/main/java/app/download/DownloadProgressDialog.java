/*
 * Shows a dialog with a loading spinner, a percent bar and text, a completion icon, an action
 * button and a native ad slot, driven by a ThemeExtraViewModel. createViewBinding inflates the
 * layout and checks that every required child exists before building the binding. setupListeners
 * then observes the model's progress, complete and action streams, wires the action button and
 * fills the ad container. resetViews returns the views to their starting state: spinner and
 * percent shown at 0%, icon and action button hidden. Pressing the action button posts an
 * "apply_theme" result under "request_code_download" and closes the dialog.
 */
package app.download;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;

import base.BaseDialogFragment;

import click.ClickListeners.FunctionClickListener;

import com.ikeyboard.theme.metal.black.color.R;

import common.ActionObserver;
import common.CompleteObserver;
import common.ObserverAdapter;

import databinding.DownloadProgressBinding;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import listener.ActionClickListener;

import viewutils.ViewVisibilityUtils;

public final class DownloadProgressDialog extends BaseDialogFragment {
    public static final Companion companion = new Companion();
    /**
     * The model is created on the first getValue call, not at construction. Its creation extras
     * come from the hosting activity, so that first access must happen while the fragment is
     * attached, or requireActivity throws.
     */
    public final Lazy<ThemeExtraViewModel> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ThemeExtraViewModel.class),
        new OwnerProducer(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new FactoryProducer(this));

    @Override
    public final ViewBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates through the fragment's own inflater rather than the one passed in. The parent
        // is used only for layout params, since attachToRoot is false.
        View inflate = getLayoutInflater()
                .inflate(R.layout.download_progress_dialog_fragment, viewGroup, false);
        // i always holds the ID of the view being looked up, so if a lookup fails the exception
        // below names that view.
        int i = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
        if (frameLayout != null) {
            i = R.id.ivDownloadComplete;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings
                    .findChildViewById(inflate, R.id.ivDownloadComplete);
            if (appCompatImageView != null) {
                i = R.id.loadingBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingBar);
                if (progressBar != null) {
                    i = R.id.pbDownloadPercent;
                    ProgressBar progressBar2 = (ProgressBar) ViewBindings
                            .findChildViewById(inflate, R.id.pbDownloadPercent);
                    if (progressBar2 != null) {
                        i = R.id.tvAction;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings
                                .findChildViewById(inflate, R.id.tvAction);
                        if (appCompatTextView != null) {
                            i = R.id.tvDownloadPercent;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings
                                    .findChildViewById(inflate, R.id.tvDownloadPercent);
                            if (appCompatTextView2 != null) {
                                i = R.id.viewBlocking;
                                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.viewBlocking);
                                if (findChildViewById != null) {
                                    // The root is cast to LinearLayout, so the layout's top-level
                                    // element must be one or this throws ClassCastException.
                                    return new DownloadProgressBinding((LinearLayout) inflate, frameLayout,
                                            appCompatImageView, progressBar, progressBar2, appCompatTextView,
                                            appCompatTextView2, findChildViewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Because i was updated just before each lookup,
        // a missing loadingBar reports loadingBar's resource name rather than an earlier ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void setupListeners() {
        // All three observers are bound to the view's lifecycle, so they stop with the view and
        // are not delivered to a destroyed view after the dialog is recreated.
        getViewModel().progressData.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 10));
        getViewModel().completeData.observe(getViewLifecycleOwner(), new CompleteObserver(this, 7));
        getViewModel().actionData.observe(getViewLifecycleOwner(), new ActionObserver(this, 7));
        // The base-class binding is assumed to be the DownloadProgressBinding built by
        // createViewBinding; any other type fails the cast.
        DownloadProgressBinding downloadProgressBinding = (DownloadProgressBinding) binding;
        // Reports "apply_theme" back to the caller and closes the dialog
        downloadProgressBinding.tvAction.setOnClickListener(new FunctionClickListener(view -> {
            // The result is set before dismiss so it is queued while the fragment is still
            // attached. Callers must listen on the same request key and read the same result key.
            FragmentKt.setFragmentResult(this, "request_code_download",
                    BundleKt.bundleOf(new Pair<>("result_code_result", "apply_theme")));
            dismiss();
            return Unit.INSTANCE;
        }));
        FrameLayout adContainer = downloadProgressBinding.adContainer;
        FragmentActivity activity = requireActivity();
        AdManager adManager = AdManager.instance;
        // Both calls use the same "native5" placement key and the activity, so renaming the slot
        // means changing both.
        adManager.showAd(adContainer, "native5", null, activity);
        adManager.loadAd(activity, "native5", null);
    }

    @Override
    public final void resetViews() {
        DownloadProgressBinding downloadProgressBinding = (DownloadProgressBinding) binding;
        ViewVisibilityUtils.hide(downloadProgressBinding.ivDownloadComplete);
        ViewVisibilityUtils.show(downloadProgressBinding.loadingBar);
        ViewVisibilityUtils.hide(downloadProgressBinding.tvAction);
        // The bar and the text are reset together so the number shown matches the bar's 0
        // progress.
        downloadProgressBinding.pbDownloadPercent.setProgress(0);
        downloadProgressBinding.tvDownloadPercent.setText("0%");
        ViewVisibilityUtils.show(downloadProgressBinding.pbDownloadPercent);
        ViewVisibilityUtils.show(downloadProgressBinding.tvDownloadPercent);
        // A listener is set on the blocking view each time the views are reset, so taps on it are
        // handled rather than passed through to views below.
        downloadProgressBinding.viewBlocking.setOnClickListener(new ActionClickListener(this, 2));
    }

    /**
     * Any caller triggers lazy creation on first use, so this has the same attached-fragment
     * precondition as the field.
     */
    public final ThemeExtraViewModel getViewModel() {
        return (ThemeExtraViewModel) viewModelLazy.getValue();
    }

    public static final class Companion {
    }
}
