/*
 * Runs a screen where the user tries out a keyboard theme by typing into a text field, with an
 * optional live keyboard preview. IntentFactory encodes the theme kind as an integer tryout type
 * plus package name and source extras. initData reads these back, binds the toolbar, starts the
 * theme-list coroutine, decides whether to pop up the soft keyboard, and logs a page-view event.
 * initViews wires TryoutViewModel's LiveData and a keyboard-layout helper and shows a banner ad.
 * The lifecycle callbacks pause and resume the preview view in preview mode, load the "native4"
 * and "apply" ads, and release them on finish and destroy.
 */
package com.bralerix.ui.tryout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import aj.DeviceUtils;
import preview.KeyboardPreviewHelper;

import theme.ThemeInfo;
import theme.ThemeManager;

import analytics.AnalyticsLogger;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BindingActivity;

import bf.LocalTheme;

import bg.KeyboardLayoutHelper;

import themebundle.BuiltinTheme;

import com.bralerix.plugin.manager.App;

import df.NetworkTheme;

import dh.ActionClickListener;

import ef.CustomTheme;

import util.CommonUtils;

import keyboard.KeyboardUtils;

import ads.AdController;
import ads.AdManager;

import viewutils.ViewVisibilityUtils;

import jg.PreviewStateObserver;

import kotlin.Unit;

import util.ActivityUtils;

import n0.ResultCallback;

import bus.EventPoster;

import org.greenrobot.eventbus.EventBus;

import appcontext.AppContextHolder;

import qf.ActivityTryoutKeyboardBinding;

import sb.CompleteObserver;
import sb.ObserverAdapter;

import tracking.EventTracker;

import vi.LoadThemesCoroutine;
import vi.ThemeAdapter;
import vi.TryoutViewModel;

import kotlin.jvm.internal.Reflection;

import app.ui.common.StatusBarHelper;

public final class TryoutKeyboardActivity extends BindingActivity<ActivityTryoutKeyboardBinding> {
    public static final IntentFactory intentFactory = new IntentFactory();
    /**
     * Registering as a field initializer runs during construction, before the activity is started,
     * which the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> tryoutLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback(this, 1));

    /**
     * Passing a null theme takes the last branch of createIntent, so this yields tryout type 15
     * with an empty package name.
     */
    public static final Intent newIntent(Context context) {
        return intentFactory.createIntent(context, "", null);
    }

    /**
     * The TryoutViewModel is created on first getValue and kept in this activity's ViewModelStore,
     * so it survives configuration changes.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(TryoutViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory()
    );
    /**
     * Defaults match the intent-reading defaults in initData; the string fields are never null, so
     * later equals, isEmpty and switch calls are safe.
     */
    public int tryoutType = 1;
    public String packageName = "";
    public String source = "";
    public String target = "";

    public final ThemeAdapter themeAdapter = new ThemeAdapter();
    public KeyboardLayoutHelper keyboardLayoutHelper;

    @Override
    public final String getScreenName() {
        return "TryoutKeyboardActivity";
    }

    @Override
    public final ActivityTryoutKeyboardBinding createBinding() {
        return ActivityTryoutKeyboardBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        // The view model is told whether this app's input method is already enabled before any
        // observers are attached.
        getViewModel().loadKeyboard(KeyboardUtils.isImeEnabled(this));

        ConstraintLayout layout = getBinding().keyboardParent;
        // The helper is given the navigation bar height; onDestroy removes it from its view's
        // layout observer.
        keyboardLayoutHelper = new KeyboardLayoutHelper(layout, DeviceUtils.getNavBarHeight(this));
        keyboardLayoutHelper.listeners.add(keyboardLayoutListener);
        getViewModel().getThemesLiveData().observe(this, new ObserverAdapter(this, 12));

        getViewModel().getCompleteLiveData().observe(this, new CompleteObserver(this, 8));

        // 观察预览状态
        getViewModel().getPreviewLiveData().observe(this, PreviewStateObserver.INSTANCE);

        FrameLayout adContainer = getBinding().adContainer;
        AdManager adManager = AdManager.INSTANCE;
        // The banner is shown into adContainer and a load for the same "max_banner" placement is
        // requested right after.
        adManager.showBanner(adContainer, "max_banner", null, this);
        adManager.loadAd(this, "max_banner", null);
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra means 1, a network-package tryout, which counts as preview
            // mode.
            tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String pkg = intent.getStringExtra("key_package_name");
            packageName = pkg == null ? "" : pkg;
            String src = intent.getStringExtra("key_source");
            source = src == null ? "" : src;
            String tgt = intent.getStringExtra("key_target");
            target = tgt == null ? "" : tgt;
        }

        // Only types 1 and 3 use the keyboardPreview view; the same check guards resume and pause.
        if (isPreviewMode()) {
            getBinding().keyboardPreview.set(packageName);
        }

        RecyclerView recyclerList = getBinding().recyclerList;
        recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerList.setAdapter(themeAdapter);

        // The coroutine runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadThemesCoroutine(this, null));

        TryToolBarLayout toolbar = getBinding().toolBar;
        // packageName is never null here because initData replaced a missing extra with "".
        toolbar.bindTheme(packageName);

        // Example: an empty package always shows the soft keyboard. A package with the IME
        // disabled and the theme not installed only asks the view model to refresh the applied
        // state. With the IME disabled and the theme installed, the soft keyboard is shown. With
        // the IME enabled, none of these run.
        if (packageName.isEmpty()) {
            showPreviewIfReady();
        } else {
            boolean enabled = KeyboardUtils.isImeEnabled(this);
            boolean installed = ThemeManager.Holder.INSTANCE.isInstalled(packageName);
            if (!enabled) { // 未启用
                if (!installed) {
                    refreshThemeState();
                } else {
                    showPreviewIfReady();
                }
            }
        }

        // The preview is dismissed before finish so it does not outlive the screen.
        toolbar.setNavigationListener(() -> {
            KeyboardPreviewHelper.dismiss(this);
            finish();
            return Unit.INSTANCE;
        });

        AppCompatTextView activateLayout = getBinding().tvActivate;
        activateLayout.setOnClickListener(new ActionClickListener(this, 3));

        // Type 15, the no-theme entry, logs its own event. Every other type logs
        // "theme_apply_page" with name, key, the activity count as a string, and the source.
        if (tryoutType == 15) {
            AnalyticsLogger.logEvent(this, "check_out_activity_layout", "check_out_activity_layout_kb_open", CommonUtils.commonParams(App.getContext()));
        } else {
            EventTracker.Params data = CommonUtils.commonParams(App.getContext());
            data.put("name", getAnalyticsName());
            data.put("key", getAnalyticsKey());
            data.put("n", String.valueOf(ActivityUtils.getActivityCount(this)));
            data.put("source", source);
            AnalyticsLogger.logEvent(AppContextHolder.getInstance().getContext(), "theme_apply_page", "show", data);
        }
    }

    public final void refreshThemeState() {
        getViewModel().checkThemeAppliedState(packageName);
    }

    // Brings up the soft keyboard on the try-out input field.
    public final Runnable showPreviewRunnable = () -> {
        // Focus is requested first because the input method manager shows the keyboard for the
        // focused view; if the service is unavailable, nothing is shown.
        AppCompatEditText editText = getBinding().etKeyboardTry;
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, 0);
        }
    };

    @Override
    public final void finish() {
        // The "apply" ad controller, if present, is told the host is finishing before the activity
        // actually finishes.
        AdController controller = AdManager.INSTANCE.getAdController("apply");
        if (controller != null) {
            controller.onHostFinish(this);
        }
        super.finish();
    }

    public final void showPreviewIfReady() {
        // Skips showing when the preview helper already reports the preview as visible for this
        // field, so repeated calls don't stack requests.
        if (!KeyboardPreviewHelper.isPreviewVisible(this, getBinding().etKeyboardTry)) {
            showPreview();
        }
    }

    public final boolean isPreviewMode() {
        return tryoutType == 1 ||
                tryoutType == 3;
    }

    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel) viewModelLazy.getValue();
    }

    public final String getAnalyticsName() {
        String name;
        // For "more_keyboard" the name is the target extra; "keyboard" and "diy" map to
        // themselves; any other source, including "", uses the toolbar title.
        switch (source) {
            case "more_keyboard":
                name = target;
                break;
            case "keyboard":
                name = "keyboard";
                break;
            case "diy":
                name = "diy";
                break;
            default:
                name = getBinding().toolBar.getThemeName();
        }
        return name;
    }

    public final String getAnalyticsKey() {
        String key;
        // Same mapping as the name, except that the fallback is the package name, so a theme
        // opened from another source reports its package as the key.
        switch (source) {
            case "more_keyboard":
                key = target;
                break;
            case "keyboard":
                key = "keyboard";
                break;
            case "diy":
                key = "diy";
                break;
            default:
                key = packageName;
        }
        return key;
    }

    public final void showPreview() {
        // The preview frame and activate button are hidden right away, while the focus and
        // keyboard request runs 200 ms later on the edit text's handler.
        ViewVisibilityUtils.hide(getBinding().flPreview);
        ViewVisibilityUtils.hide(getBinding().tvActivate);
        getBinding().etKeyboardTry.postDelayed(showPreviewRunnable, 200L);
    }

    @Override
    public final void onDestroy() {
        // Tears down in order: detach the native ad listener, unregister the layout helper from
        // its view, post to the default EventBus, then call super.
        AdController controller = AdManager.INSTANCE.getAdController("native4");
        if (controller != null) {
            controller.removeListener(adListener);
        }

        KeyboardLayoutHelper helper = keyboardLayoutHelper;
        if (helper != null) {
            // The helper itself is the global layout listener, so it is removed from its own
            // view's observer.
            helper.view.getViewTreeObserver().removeOnGlobalLayoutListener(helper);
        }
        EventPoster.post(23, null, EventBus.getDefault());
        super.onDestroy();
    }

    public final AdListener adListener = new AdListener();

    /**
     * Both callbacks are empty, so keyboard show and hide events from the helper have no effect on
     * this screen.
     */
    public final KeyboardLayoutHelper.LayoutListener keyboardLayoutListener = new KeyboardLayoutHelper.LayoutListener() {
        @Override
        public final void onKeyboardShow() {
        }

        @Override
        public final void onKeyboardHide() {
        }
    };

    /**
     * Builds launch intents whose "key_tryout_type" encodes the theme kind: 1 for network themes,
     * 3 for custom, 4 for builtin, 5 for local and 15 when no theme is given.
     */
    public static final class IntentFactory {
        public final Intent createIntentWithType(Context context, int type, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }

        public final Intent createIntentForPackage(Context context, String packageName, String source) {
            // Uses type 1, which initData treats as preview mode.
            Intent intent = createIntentWithType(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        public final Intent createIntentForCustom(Context context, String packageName, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }

        public final Intent createIntent(Context context, String source, ThemeInfo theme) {
            Intent intent;
            // The instanceof checks run in order and the first match decides the type; the package
            // extra comes from the field specific to each kind.
            if (theme instanceof BuiltinTheme) {
                intent = createIntentWithType(context, 4, source);
                intent.putExtra("key_package_name", ((BuiltinTheme) theme).packageName);
            } else if (theme instanceof NetworkTheme) {
                String themePackageName = ((NetworkTheme) theme).networkPackageName;
                intent = createIntentForPackage(context, themePackageName, source);
            } else if (theme instanceof CustomTheme) {
                String themePackageName = ((CustomTheme) theme).customPackageName;
                intent = createIntentForCustom(context, themePackageName, source);
            } else if (theme instanceof LocalTheme) {
                intent = createIntentWithType(context, 5, source);
                intent.putExtra("key_package_name", ((LocalTheme) theme).packageName);
            } else {
                // Any other theme, including null, gives type 15 with an empty package, so
                // initData takes the empty-package path and shows the keyboard.
                intent = new Intent(context, TryoutKeyboardActivity.class);
                intent.putExtra("key_tryout_type", 15);
                intent.putExtra("key_package_name", "");
                intent.putExtra("key_source", source);
            }
            return intent;
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // On every return to the screen, the keyboard is shown again while the IME is still not
        // enabled and the preview is not already visible.
        if (!KeyboardUtils.isImeEnabled(this) &&
                !KeyboardPreviewHelper.isPreviewVisible(this, getBinding().etKeyboardTry)) {
            showPreview();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both placements are reloaded on each resume so finish and onDestroy can find their
        // controllers.
        AdManager.INSTANCE.loadAd(this, "native4", null);
        AdManager.INSTANCE.loadAd(this, "apply", null);
        if (isPreviewMode()) {
            getBinding().keyboardPreview.resume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Mirrors onResume, so the preview view only runs while the activity is in the foreground.
        if (isPreviewMode()) {
            getBinding().keyboardPreview.pause();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The foreground flag is set at start and cleared at stop, so it spans the visible period
        // of the activity.
        ActivityUtils.setInForeground(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActivityUtils.setInForeground(false);
    }

    @Override
    public final void applyStatusBar() {
        super.applyStatusBar();
        StatusBarHelper.applyThemeStatusBar(this);
    }
}
