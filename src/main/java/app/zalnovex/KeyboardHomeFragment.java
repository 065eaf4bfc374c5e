/*
 * Runs the keyboard home screen: a live keyboard preview with an apply button, above a collapsing
 * app bar and a tab strip that pages through theme lists. inflateBinding builds the
 * KeyboardHomeBinding that the other methods read through this.binding. initViews wires the app
 * bar, the background image and the tab pager. bindObservers points the preview at this app's
 * package and routes apply and preview taps. Both taps go through launchKeyboardSetup, which
 * either starts the setup activity through setupLauncher, whose result goes to
 * SetupResultCallback, or opens the tryout keyboard, and then logs the click.
 */
package app.zalnovex;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import click.ApplyExitNoOrMoreClickListener;
import click.RedeemMoreClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Pair;
import kotlin.Unit;

import databinding.KeyboardHomeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.common.TabTextStyler;
import app.ui.common.TabViewFactory;

import analytics.AnalyticsLogger;
import base.BindingFragment;
import keyboard.KeyboardUtils;
import image.ImageLoader;
import util.ActivityUtils;
import util.CommonUtils;
import callbacks.TabConfigurationListener;
import homepager.HomePagerAdapter;
import click.ClickListeners;

public final class KeyboardHomeFragment extends BindingFragment {

    public static final Companion Companion = new Companion();
    public final RedeemMoreClickListener clickListener;
    /**
     * Resolved from R.color.bg_home_expanded_color in initViews; it holds 0 until initViews runs.
     */
    @ColorInt
    public int expandedBgColor;

    /**
     * Created in initViews with TabPageFactory and set on viewPager2; it is null before initViews.
     */
    public HomePagerAdapter homePagerAdapter;
    /**
     * Resolved from R.color.neon_bg_color in initViews; it holds 0 until then.
     */
    @ColorInt
    public int neonBgColor;
    public int appBarOffset;

    /**
     * Registered in the constructor because the Activity Result API requires launchers to be
     * registered before the fragment is created; launchKeyboardSetup uses it to start the setup
     * screen.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;

    /**
     * Links tabLayout to viewPager2; it is built and attached in initViews, after the pager has
     * its adapter.
     */
    public TabLayoutMediator tabLayoutMediator;

    /**
     * Drawable for the expanded tab strip, loaded in initViews; null before then.
     */
    public Drawable tabBackground;

    public static final class Companion {
    }

    public KeyboardHomeFragment() {
        // The callback is handed this fragment and receives the result of any intent started
        // through setupLauncher.
        this.setupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SetupResultCallback(this));
        this.clickListener = new RedeemMoreClickListener(this, 2);
    }

    /**
     * Starts the tryout keyboard screen for this app's own package, passing the literal "keyboard"
     * as the factory's third argument.
     */
    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
        FragmentActivity requireActivity = requireActivity();
        String packageName = requireContext().getPackageName();
        // Falls back to an empty string so the factory always receives a non-null package name.
        if (packageName == null) {
            packageName = "";
        }
        startActivity(intentFactory.createIntentForPackage(requireActivity, packageName, "keyboard"));
    }

    @Override
    public final void bindObservers() {
        // The preview is given this app's package name, and the same view also serves as the
        // preview tap target wired below.
        KeyboardPreviewView keyboardPreviewView = ((KeyboardHomeBinding) this.binding).KeyboardContainer;
        String packageName = requireContext().getPackageName();
        keyboardPreviewView.set(packageName);
        RippleTextView rippleTextView = ((KeyboardHomeBinding) this.binding).applyV;
        // ApplyClick and PreviewClick differ only in the flag they pass. Both run the same
        // setup-or-tryout decision, so the flag changes nothing but the logged action name. The
        // clicked view argument is ignored, and Unit is returned as Function1 requires.
        final class ApplyClick extends Lambda implements Function1 {
            ApplyClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object view) {
                launchKeyboardSetup(KeyboardHomeFragment.this, true);
                return Unit.INSTANCE;
            }
        }
        ClickListeners.setOnClick(rippleTextView, new ApplyClick());
        final class PreviewClick extends Lambda implements Function1 {
            PreviewClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object view) {
                launchKeyboardSetup(KeyboardHomeFragment.this, false);
                return Unit.INSTANCE;
            }
        }
        ClickListeners.setOnClick(keyboardPreviewView, new PreviewClick());
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        View root = layoutInflater.inflate(R.layout.fragment_keyboard_home, viewGroup, false);
        // missingId is moved to each view's ID just before that view is looked up, so if any
        // lookup returns null the chain falls through with missingId naming the first absent view.
        // Example: with applyV absent, missingId holds R.id.applyV and the exception reads
        // "Missing required view with ID: " followed by that resource's full name.
        int missingId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(root, R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            missingId = R.id.appActionBar;
            AppBarLayout appActionBar = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.appActionBar);
            if (appActionBar != null) {
                missingId = R.id.app_more;
                AppCompatImageView appMore = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.app_more);
                if (appMore != null) {
                    missingId = R.id.applyV;
                    RippleTextView applyV = (RippleTextView) ViewBindings.findChildViewById(root, R.id.applyV);
                    if (applyV != null) {
                        missingId = R.id.bgIV;
                        AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.bgIV);
                        if (bgIV != null) {
                            missingId = R.id.collapsingToolBar;
                            // collapsingToolBar and the other views that are only null-checked
                            // here must exist in the layout but are not passed into the binding.
                            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(root, R.id.collapsingToolBar) != null) {
                                missingId = R.id.diyFloatAction;
                                AppCompatImageView diyFloatAction = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.diyFloatAction);
                                if (diyFloatAction != null) {
                                    missingId = R.id.keyPopupTV;
                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.keyPopupTV) != null) {
                                        missingId = R.id.keyboardBackgroundIV;
                                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.keyboardBackgroundIV) != null) {
                                            missingId = R.id.keyboardView;
                                            if ((KeyboardView) ViewBindings.findChildViewById(root, R.id.keyboardView) != null) {
                                                missingId = R.id.moreOptionIV;
                                                if ((ImageView) ViewBindings.findChildViewById(root, R.id.moreOptionIV) != null) {
                                                    missingId = R.id.splash_install_view;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.splash_install_view) != null) {
                                                        missingId = R.id.stickerIV;
                                                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.stickerIV) != null) {
                                                            missingId = R.id.stripeView;
                                                            FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.stripeView);
                                                            if (stripeView != null) {
                                                                missingId = R.id.tabLayout;
                                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.tabLayout);
                                                                if (tabLayout != null) {
                                                                    missingId = R.id.toolBar;
                                                                    FrameLayout toolBar = (FrameLayout) ViewBindings.findChildViewById(root, R.id.toolBar);
                                                                    if (toolBar != null) {
                                                                        missingId = R.id.viewPager2;
                                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPager2);
                                                                        if (viewPager2 != null) {
                                                                            // The layout root must be a CoordinatorLayout; any
                                                                            // other root type fails this cast with
                                                                            // ClassCastException.
                                                                            return new KeyboardHomeBinding((CoordinatorLayout) root, keyboardContainer,
                                                                                    appActionBar, appMore, applyV, bgIV, diyFloatAction,
                                                                                    stripeView, tabLayout, toolBar, viewPager2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ((KeyboardHomeBinding) this.binding).appMore.setOnClickListener(new ApplyExitNoOrMoreClickListener(this, 8));
        ((KeyboardHomeBinding) this.binding).diyFloatAction.setOnClickListener(new HomeClickListener(this, 0));
        Context requireContext = requireContext();
        // The drawable and both colors are resolved once here and kept in fields.
        this.tabBackground = ContextCompat.getDrawable(requireContext, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedBgColor = ContextCompat.getColor(requireContext, R.color.bg_home_expanded_color);
        this.neonBgColor = ContextCompat.getColor(requireContext, R.color.neon_bg_color);
        ((KeyboardHomeBinding) this.binding).appActionBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        FragmentActivity requireActivity = requireActivity();
        AppCompatImageView appCompatImageView = ((KeyboardHomeBinding) this.binding).bgIV;
        // Loads the home background image into bgIV, using the host activity.
        ImageLoader.loadBackground(requireActivity, appCompatImageView);
        // Pages are created per position by TabPageFactory, so the tab order shown is the order
        // that factory defines.
        this.homePagerAdapter = new HomePagerAdapter(this, TabPageFactory.INSTANCE);
        ViewPager2 viewPager2 = ((KeyboardHomeBinding) this.binding).viewPager2;
        HomePagerAdapter homePagerAdapter = this.homePagerAdapter;
        // The adapter must be set before mediator.attach(), because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter.
        viewPager2.setAdapter(homePagerAdapter);
        TabLayout tabLayout = ((KeyboardHomeBinding) this.binding).tabLayout;
        // The mediator calls this for each tab it creates, to set up that tab's content.
        TabConfigurationListener tabConfigurationListener = new TabConfigurationListener(this, 14);
        this.tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, tabConfigurationListener);
        Pair<Integer, Integer> tabColors = TabViewFactory.getTextColors();
        Pair<Float, Float> tabTextSizes = TabViewFactory.textSizePair;
        Pair<Float, Float> tabTextSizes2 = TabViewFactory.textSizePair;
        // TabTextStyler is given the tab layout and the text color pair from TabViewFactory, and
        // is registered for tab selection events.
        TabTextStyler tabTextSelectListener = new TabTextStyler(tabLayout, tabColors);
        ((KeyboardHomeBinding) this.binding).tabLayout.addOnTabSelectedListener(tabTextSelectListener);
        TabLayoutMediator mediator = this.tabLayoutMediator;
        // attach() creates one tab per adapter page and, from then on, keeps the selected tab and
        // the current page in step.
        mediator.attach();
    }

    @Override
    public final void onPreviewVisibilityChanged(boolean visible) {
        // The preview runs only while it is visible and is stopped when hidden.
        if (visible) {
            ((KeyboardHomeBinding) this.binding).KeyboardContainer.startPreview();
        } else {
            ((KeyboardHomeBinding) this.binding).KeyboardContainer.stopPreview();
        }
    }

    /**
     * applyClicked is true for the apply button and false for a preview tap; it only selects the analytics
     * action name.
     */
    public static final void launchKeyboardSetup(KeyboardHomeFragment fragment, boolean applyClicked) {
        // shouldOpenSetup decides the path. When true, SetupKeyboardActivity is started with the
        // extras from createSetupBundle through setupLauncher, so its result reaches
        // SetupResultCallback. When false, setup is skipped and the tryout keyboard opens
        // directly.
        if (KeyboardUtils.shouldOpenSetup(fragment.requireActivity())) {
            Bundle extras = ActivityUtils.createSetupBundle();
            SetupKeyboardActivity.Companion companion = SetupKeyboardActivity.Companion;
            FragmentActivity requireActivity = fragment.requireActivity();
            Intent intent = companion.newIntent(requireActivity, extras);
            ActivityUtils.launch(fragment.setupLauncher, intent);
        } else {
            fragment.openTryoutKeyboard();
        }
        // Logged in both branches, after the launch call, under "keyboard_page" with "apply_click"
        // or "preview_click" plus the common parameters.
        AnalyticsLogger.log(fragment.getContext(), "keyboard_page", applyClicked ? "apply_click" : "preview_click", CommonUtils.commonParams(fragment.requireContext()));
    }
}
