/*
 * Shows one keyboard theme in a translucent page and lets the user try it out or download it.
 * readIntentExtras takes the theme key from a Theme, an Item or plain string extras, gives it to
 * ThemeDetailViewModel and starts a coroutine to load the details. The LiveData observers
 * registered in setupViews then update the views as loading, status and progress change. Download
 * progress and status arrive as local broadcasts, which are matched against the view model's
 * downloadUrl and written back into the same view model. In setup mode (theme_details_type equal
 * to 1) nothing is loaded, and the action button leads to keyboard setup or the tryout screen
 * instead.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.content.pm.ActivityInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.metal.black.color.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import listener.ClickListener;

import kotlin.text.StringsKt;

import util.CommonUtils;

import keyboard.KeyboardUtils;

import ads.AdManager;

import ads.AdController;

import viewutils.ViewVisibilityUtils;

import livedata.DetailObserver;

import livedata.LoadErrorObserver;

import kotlin.Unit;

import util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

import databinding.ThemeDetailBinding;

import app.download.DownloadStatus;
import themedetail.DownloadResultListener;
import themedetail.SetupResultCallback;
import themedetail.ThemeDetailCoroutine;
import app.download.ThemeDetailViewModel;
import app.download.ThemeExtraViewModel;

import click.ClickListeners.FunctionClickListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import theme.ThemeManager;

import theme.ThemeDownloadCallback;

import bus.EventPoster;

import analytics.AnalyticsLogger;

import appcontext.AppContextHolder;

import observer.LoadingObserver;

import observer.ObserverAdapter;

import callback.StatusObserver;

import callback.DownloadProgressObserver;

import callback.ValueObserver;

import tracking.EventTracker.Params;

import tracking.TrackerHolder;

/**
 * Detail 主题详情页面
 */
public final class ThemeDetailActivity extends BindingActivity<ThemeDetailBinding> {

    /**
     * Launcher for the keyboard setup screen, with results going to SetupResultCallback. The
     * Activity Result API requires registration before the activity is started, which is why this
     * is created in the constructor.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;

    /**
     * Both view models are resolved lazily against this activity's ViewModelStore, so they outlive
     * configuration changes. Each instance is created on the first getValue call, made through
     * getDetailViewModel or getExtraViewModel.
     */
    public final ViewModelLazy detailViewModel;
    public final ViewModelLazy extraViewModel;

    /**
     * Static holder for the intent factories, reached from callers as
     * ThemeDetailActivity.Companion.
     */
    public static final IntentBuilder Companion = new IntentBuilder();
    /**
     * Filled from the theme_details_type extra. The value 1 selects setup mode; any other value,
     * including the default 0 when the extra is absent, is the normal theme page.
     */
    public int themeDetailsType;

    /**
     * Listens for the local download broadcasts. It is registered in setupViews and must be
     * unregistered in onDestroy.
     */
    public final BroadcastReceiver downloadReceiver;

    /**
     * None of these members touches views, and the view models are only built on first access, so
     * creating all of them here, before onCreate, works.
     */
    public ThemeDetailActivity() {
        detailViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        extraViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeExtraViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        setupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new SetupResultCallback(this));
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                // Broadcasts can still arrive once the page is torn down; returning early keeps
                // them from being written into the view model of a finished page.
                if (activity.destroyed) {
                    return;
                }
                ThemeDetailViewModel viewModel = activity.getDetailViewModel();
                if (intent != null) {
                    String action = intent.getAction();
                    // only react to broadcasts for the theme shown on this page
                    if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadUrl)) {
                        if ("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED".equals(action)) {
                            // A broadcast without a progress extra still posts a value, -1, rather
                            // than being skipped.
                            int progress = intent.getIntExtra("progress", -1);
                            viewModel.mutableDownloadProgress.setValue(progress);
                        } else if ("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED".equals(action)) {
                            int status = intent.getIntExtra("status", -1);
                            boolean showTip = intent.getBooleanExtra("show_tip", false);
                            // Status 1 calls the shared ThemeManager download callback, if one is
                            // set, and posts event 46 to the default EventBus. Status 3 only
                            // raises the tip when the sender set show_tip.
                            if (status == 1) {
                                ThemeDownloadCallback callback = ThemeManager.Holder.INSTANCE.downloadCallback;
                                if (callback != null) {
                                    callback.onComplete(null);
                                }
                                EventPoster.post(46, null, EventBus.getDefault());
                            } else if (status == 3 && showTip) {
                                viewModel.mutableShowDownloadTip.setValue(Boolean.TRUE);
                            }
                            // Runs for every status broadcast, including -1 for a missing extra,
                            // so the status is recomputed even when no branch above matched.
                            viewModel.refreshStatus();
                        }
                    }
                }
            }
        };
    }

    @Override
    public final String getPageName() {
        return "ThemeDetailActivity";
    }

    /**
     * Inflates the layout and looks up each required child in a fixed order, setting missingId
     * just before every lookup. This makes the first absent view the one named in the exception:
     * if descTV is missing, missingId was last set to R.id.descTV and the message ends with that
     * resource's name. The root is cast to ConstraintLayout, so the layout's root must be one.
     */
    @Override
    public final ThemeDetailBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        int missingId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.closeIV;
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.closeIV);
            if (closeIV != null) {
                missingId = R.id.contentLayout;
                // contentLayout is only checked for presence; the binding does not hold it.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    missingId = R.id.descTV;
                    AppCompatTextView descTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.descTV);
                    if (descTV != null) {
                        missingId = R.id.iconIV;
                        AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconIV);
                        if (iconIV != null) {
                            missingId = R.id.ivDownloadComplete;
                            AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    R.id.ivDownloadComplete);
                            if (ivDownloadComplete != null) {
                                missingId = R.id.loadingBar;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                                if (loadingBar != null) {
                                    missingId = R.id.nameTV;
                                    AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nameTV);
                                    if (nameTV != null) {
                                        missingId = R.id.pbDownloadPercent;
                                        ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(view,
                                                R.id.pbDownloadPercent);
                                        if (pbDownloadPercent != null) {
                                            missingId = R.id.promotionIV;
                                            AppCompatImageView promotionIV = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    R.id.promotionIV);
                                            if (promotionIV != null) {
                                                missingId = R.id.tvAction;
                                                AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvAction);
                                                if (tvAction != null) {
                                                    missingId = R.id.tvDownload;
                                                    AppCompatImageView tvDownload = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                            R.id.tvDownload);
                                                    if (tvDownload != null) {
                                                        missingId = R.id.tvDownloadPercent;
                                                        AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvDownloadPercent);
                                                        if (tvDownloadPercent != null) {
                                                            return new ThemeDetailBinding((ConstraintLayout) view, adContainer, closeIV,
                                                                    descTV, iconIV, ivDownloadComplete, loadingBar, nameTV,
                                                                    pbDownloadPercent, promotionIV, tvAction, tvDownload,
                                                                    tvDownloadPercent);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {

        // The receiver is registered with the application context's LocalBroadcastManager.
        // onDestroy must unregister it from the same manager, or the receiver, and through it this
        // activity, stays referenced.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        filter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(downloadReceiver, filter);

        // 设置下载的结果监听
        getSupportFragmentManager().setFragmentResultListener("request_code_download", this, new DownloadResultListener(this));

        // load banner.
        FrameLayout adContainer = getBinding().adContainer;
        // The banner already available for native_banner is shown in adContainer first, and only
        // then is another load requested for that placement.
        AdManager manager = AdManager.INSTANCE;
        manager.showAd(adContainer, "native_banner", null, this);
        manager.loadAd(this, "native_banner", null);

        // Detail
        getDetailViewModel().loading.observe(this, new LoadingObserver(this, 4));
        getDetailViewModel().theme.observe(this, new DetailObserver(this, 4));
        getDetailViewModel().loadError.observe(this, new LoadErrorObserver(this, 4));
        getDetailViewModel().downloadStatus.observe(this, new StatusObserver(this, 5));
        getDetailViewModel().downloadProgress.observe(this, new DownloadProgressObserver(this, 6));
        getDetailViewModel().showDownloadTip.observe(this, new ValueObserver(this, 6));
        getDetailViewModel().downloading.observe(this, new ObserverAdapter(this, 11));

        // 设置点击事件的监听
        getBinding().closeIV.setOnClickListener(new ClickListener(this, 6));
        // Both action views call handleActionClick, which decides what to do from the mode and the
        // download status. FunctionClickListener adapts the Kotlin lambda, which must return Unit.
        getBinding().tvAction.setOnClickListener(new FunctionClickListener(view -> {
            handleActionClick(this);
            return Unit.INSTANCE;
        }));
        getBinding().tvDownload.setOnClickListener(new FunctionClickListener(view -> {
            handleActionClick(this);
            return Unit.INSTANCE;
        }));

        // In setup mode no theme is ever loaded, so the page is filled with the app's own icon,
        // keyboard preview and name. Only the download image is shown as the action, and the
        // progress views are hidden.
        if (isSetupMode()) {
            getBinding().iconIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
            getBinding().promotionIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
            getBinding().nameTV.setText(getString(com.kika.modulesystem.R.string.app_name));

            final AppCompatTextView keyboardNameView = getBinding().descTV;
            final String kbName = getString(R.string.kb_setup_title_theme_name,
                    getString(R.string.ime_name));

            keyboardNameView.setText(kbName);
            keyboardNameView.setVisibility(View.VISIBLE);

            getBinding().tvDownload.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));

            final AppCompatImageView actionBtn = getBinding().tvDownload;
            actionBtn.setVisibility(View.VISIBLE);

            final AppCompatTextView tvAction = getBinding().tvAction;
            ViewVisibilityUtils.hide(tvAction);

            hideProgressViews();
        }
    }

    @Override
    public final void readIntentExtras() {

        // Without an intent nothing is bound and no load starts, but the splash ad and progress
        // reset below still run.
        final Intent intent = getIntent();

        if (intent != null) {
            // This must be read before isSetupMode is called on the next lines, because that check
            // depends on it.
            themeDetailsType = intent.getIntExtra("theme_details_type", 0);
            final ThemeDetailViewModel viewModel = getDetailViewModel();
            final boolean setupMode = isSetupMode();
            final Item item = (Item) intent.getParcelableExtra("key_item");
            final Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            final String source = intent.getStringExtra("key_source");
            // A null source becomes an empty string, so the analytics params built in
            // handleActionClick never receive null.
            viewModel.source = source == null ? "" : source;

            // the theme, the item and plain extras are tried in this order
            String key;
            String packageName;
            if (theme != null) {
                key = theme.key;
                packageName = theme.pkg_name;
            } else if (item != null) {
                key = item.key;
                packageName = item.pkgName;
            } else {
                key = intent.getStringExtra("key");
                packageName = intent.getStringExtra("package_name");
            }
            if (key == null) {
                key = "";
            }
            // A missing package name also becomes empty. The download branch in handleActionClick
            // treats a blank package name as a reason to do nothing.
            viewModel.themePackageName = packageName == null ? "" : packageName;
            viewModel.forVip = intent.getBooleanExtra("key_for_vip", false);
            final Designer designer = (Designer) intent.getParcelableExtra("key_designer");

            // There are three outcomes. Setup mode binds no item and loads nothing. A blank key,
            // for example when every extra is missing and key ends as "", marks a load error.
            // Otherwise the item is bound, which may be null when a Theme was passed, and
            // ThemeDetailCoroutine runs in the view model's scope, so it is cancelled with the
            // view model rather than with this activity.
            if (setupMode) {
                viewModel.bindItem(null);
            } else if (StringsKt.isBlank(key)) {
                viewModel.mutableLoadError.setValue(Boolean.TRUE);
            } else {
                viewModel.bindItem(item);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new ThemeDetailCoroutine(viewModel, key, null));
            }
        }

        // Outside setup mode, a splash ad is shown over this page whenever a controller for the
        // splash placement exists.
        if (!isSetupMode()) {
            AdController controller = AdManager.INSTANCE.getController("splash");
            if (controller != null) {
                controller.show(this);
            }
        }

        // The progress views start at 0 with the percent text hidden, so they hold no leftover
        // value when the page opens.
        getBinding().pbDownloadPercent.setProgress(0);
        getBinding().tvDownloadPercent.setText("0%");
        ViewVisibilityUtils.hide(getBinding().tvDownloadPercent);
    }

    /**
     * The single handler for both action views, static with the activity passed in. In setup mode
     * it launches keyboard setup through setupLauncher when KeyboardUtils reports that setup is
     * needed, and opens the tryout screen otherwise. Outside setup mode it acts on the ordinal of
     * the current DownloadStatus: 0 and 1 open tryout for the theme, 2 and 5 start a download, and
     * any other value does nothing.
     */
    public static final void handleActionClick(ThemeDetailActivity activity) {
        if (activity.isSetupMode()) {
            if (KeyboardUtils.needsSetup(activity)) {
                Bundle bundle = ActivityUtils.createSetupBundle();
                final Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", bundle);
                ActivityUtils.launch(activity.setupLauncher, intent);
                return;
            }
            activity.launchTryoutKeyboard();
            return;
        }

        final DownloadStatus status = activity.getDetailViewModel().downloadStatus.getValue();
        // There is no status until the view model has posted one, so taps that come before that
        // are ignored.
        if (status == null) {
            return;
        }

        switch (status.ordinal()) {

            case 0:
            case 1:
                activity.launchTryoutWithType("dialog");
                break;
            case 2:
            case 5:
                if (activity.isSetupMode()) {
                    activity.launchTryoutKeyboard();
                    break;
                }
                final ThemeDetailViewModel viewModel = activity.getDetailViewModel();
                final String downloadUrl = viewModel.downloadUrl;
                // The download starts only when both the URL and the package name are non-blank.
                // Otherwise the tap is ignored silently: no downloading flag is set and no
                // analytics event is sent.
                if (downloadUrl != null && !StringsKt.isBlank(downloadUrl)
                        && !StringsKt.isBlank(viewModel.themePackageName)) {
                    // The downloading flag is set to true before the download service is started.
                    viewModel.mutableDownloading.setValue(Boolean.TRUE);
                    TrackerHolder.getInstance().record(viewModel.themePackageName);

                    Context context = AppContextHolder.getInstance().getContext();
                    Theme theme = viewModel.theme.getValue();
                    String name = theme != null ? theme.name : null;
                    PackThemeDownloadService.startDownload(context, name == null ? "" : name,
                            viewModel.downloadUrl, viewModel.themePackageName);

                    // The analytics event takes the name and package name from the loaded Theme
                    // rather than from themePackageName, and falls back to empty strings when no
                    // theme has loaded.
                    Context reportContext = AppContextHolder.getInstance().getContext();
                    Params params = CommonUtils.commonParams(App.getContext());
                    Theme reportTheme = viewModel.theme.getValue();
                    String themeName = reportTheme != null ? reportTheme.name : null;
                    params.put("name", themeName == null ? "" : themeName);
                    String themePkgName = reportTheme != null ? reportTheme.pkg_name : null;
                    params.put("key", themePkgName != null ? themePkgName : "");
                    params.put("source", viewModel.source);
                    AnalyticsLogger.logEvent(reportContext, "theme_detail_page", "download", params);
                }
                break;
            default:
        }
    }

    @Override
    public final void onBackPressed() {
        // In setup mode back does not simply close the page: it opens the tryout keyboard, and
        // launchTryoutKeyboard also finishes this page.
        if (isSetupMode()) {
            launchTryoutKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 修改透明度
        Window window = getWindow();
        // The window gets the transparent_50 background colour, draws its own system bar
        // backgrounds and uses a transparent status bar, which makes the page translucent.
        window.setBackgroundDrawableResource(R.color.transparent_50);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        super.onCreate(savedInstanceState);
        // Android 8.0 rejects fixed-orientation requests from translucent activities, so portrait
        // is only locked on versions below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 修改背景
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void onDestroy() {
        // The receiver is removed before super.onDestroy, so no further broadcast reaches it
        // during teardown.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A native ad is requested on every resume, including each return to this page.
        AdManager.INSTANCE.loadAd(this, "native", null);
    }

    /**
     * Depends only on themeDetailsType, so the answer holds only after readIntentExtras has run.
     */
    public final boolean isSetupMode() {
        return themeDetailsType == 1;
    }

    public final ThemeExtraViewModel getExtraViewModel() {
        return (ThemeExtraViewModel) extraViewModel.getValue();
    }

    public final ThemeDetailViewModel getDetailViewModel() {
        return (ThemeDetailViewModel) detailViewModel.getValue();
    }

    /**
     * Hides both the progress bar and the percent text. setupViews uses it in setup mode, where no
     * download is shown.
     */
    public final void hideProgressViews() {
        final ProgressBar progressBar = getBinding().pbDownloadPercent;
        ViewVisibilityUtils.hide(progressBar);

        final AppCompatTextView tvProgress = getBinding().tvDownloadPercent;
        ViewVisibilityUtils.hide(tvProgress);
    }

    /**
     * Opens tryout type 1 for this app's own package, with source keyboard. It reports the exit to
     * the view model as a dialog exit and then finishes, so the detail page does not stay behind
     * the tryout screen.
     */
    public final void launchTryoutKeyboard() {
        final String packageName = getPackageName();
        final String tryoutPackageName = packageName == null ? "" : packageName;

        final Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", tryoutPackageName);
        startActivity(intent);

        ThemeDetailViewModel viewModel = getDetailViewModel();
        Context context = getApplicationContext();
        viewModel.onTryoutExit(context, "dialog", isSetupMode());

        finish();
    }

    /**
     * Opens tryout type 3 for the theme's package and its recorded source, passing the given type
     * to onTryoutExit. handleActionClick passes dialog.
     */
    public final void launchTryoutWithType(String type) {
        final String themePkgName = getDetailViewModel().themePackageName;
        final String source = getDetailViewModel().source;

        final Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", themePkgName);
        intent.putExtra("key_source", source);
        startActivity(intent);

        ThemeDetailViewModel viewModel = getDetailViewModel();
        Context context = getApplicationContext();
        viewModel.onTryoutExit(context, type, isSetupMode());

        finish();
    }

    /**
     * Builds an intent that carries a serialized Theme. readIntentExtras prefers key_theme over
     * key_item and the plain key extras.
     */
    public static final Intent createThemeIntent(Context context, Theme theme, String source) {
        final Intent intent = Companion.createSourceIntent(context, source);
        intent.putExtra("key_theme", theme);

        return intent;
    }

    /**
     * Factories for intents that open this page. Each intent carries key_source, which
     * readIntentExtras copies into the view model's source.
     */
    public static final class IntentBuilder {

        /**
         * Adds the Item together with the category name, position and preview hint. Of these,
         * readIntentExtras reads only key_item.
         */
        public final Intent createItemIntent(Context context, Item item, String source, String relativePackName, int relativePos, String keyboardHint) {
            final Intent intent = createSourceIntent(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", relativePackName);
            intent.putExtra("key_postion", relativePos);
            intent.putExtra("key_preview_hint", keyboardHint);

            return intent;
        }

        /**
         * Base intent for the other builders. The source may be null, in which case
         * readIntentExtras stores an empty string.
         */
        public final Intent createSourceIntent(Context context, String source) {
            final Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", source);

            return intent;
        }
    }
}
