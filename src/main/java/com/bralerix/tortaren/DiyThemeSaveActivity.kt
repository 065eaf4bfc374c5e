/*
 * Shows a finished DIY theme in a keyboard preview, requires a rewarded ad before the theme is
 * saved, and then applies the saved theme. The view model, built from SaveArgs, holds the save
 * status, the custom theme and the saved localTheme, and the observers registered in onCreate
 * react to its LiveData. Every unlock click goes through onUnlockClicked, which acts only in
 * PURCHASE status. The rewarded-ad listener is added in onCreate and removed in onDestroy; on
 * reward it saves the theme and moves the status to APPLY. Apply either runs keyboard setup
 * through launcher and applies the theme in ResultCallback, or applies it at once.
 */
package com.bralerix.tortaren

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding

import base.BindingActivity

import analytics.AnalyticsLogger
import diytheme.SaveStatus
import diytheme.DiyThemeSaveViewModel
import theme.ThemeManager

import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.metal.black.color.R
import com.bralerix.plugin.manager.App
import com.bralerix.event.app.AppEvent

import factory.SaveArgs

import util.CommonUtils

import keyboard.KeyboardUtils

import ads.AdManager

import viewutils.ViewVisibilityUtils

import soundeffect.SoundMapper

import soundplayer.SoundPlayer

import observers.SaveStatusObserver
import observers.PreviewObserver

import util.ActivityUtils

import nativead.views.AdListener

import databinding.DiyThemeSaveBinding

import app.tortaren.error.NetworkErrorObserver
import app.tortaren.error.ThemeSourceHolder
import themesave.ActionObserver
import themesave.DialogObserver

import progress.ObserverAdapter
import progress.CompleteObserver
import progress.LoadingObserver

import unlock.UnlockObserver
import unlock.AdStateObserver
import unlock.ToastObserver

import settings.SettingsManager

import services.ServiceType
import services.ServiceLocator

import previewholder.ThemePreviewHolder

import app.ui.common.StatusBarHelper

/**
 * Screen shown after a DIY theme is created: keyboard preview, rewarded-ad unlock and apply.
 */
class DiyThemeSaveActivity : BindingActivity<ViewBinding>(), View.OnClickListener, ThemePreviewHolder.Callback {

    /**
     * Created lazily by the viewModels delegate on first access, with SaveArgs built from the
     * launching intent.
     */
    val viewModel by viewModels<DiyThemeSaveViewModel> { SaveArgs(intent, 1) }
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mPreviewHolder: ThemePreviewHolder

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback())

    /**
     * Called by the preview holder callback, the ad background, the unlock label and the preview
     * layout. It returns early unless the status is PURCHASE, including when the status is still
     * null. If the rewarded ad is ready it is shown; otherwise a load is started and
     * updateAdVisibility switches the label to the spinner. The click is logged in both branches.
     */
    fun onUnlockClicked() {
        val status = viewModel.saveStatus.value ?: return
        if (status != SaveStatus.PURCHASE) {
            return
        }

        val ad = AdManager.getAd("general_rewarded")
        if (ad != null && ad.isReady(null)) {
            AdManager.getAd("general_rewarded")?.show(this)
        } else {
            AdManager.load(this, "general_rewarded", null)
            updateAdVisibility()
        }

        val params = CommonUtils.commonParams(App.getContext())
        AnalyticsLogger.log(applicationContext, "diy_finish_page", "unlock_click", params)
    }

    /**
     * A reward saves the custom theme and sets the status to APPLY. A failure only refreshes the
     * unlock label and spinner.
     */
    private val adListener = object : AdListener() {
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            val vm = viewModel
            val theme = vm.customTheme
            if (theme != null) {
                // Sound settings change only when the theme has a sound. A mapped effect takes the
                // current key volume and turns theme sound on; an unmapped sound clears the effect
                // and turns theme sound off.
                if (theme.sound != null) {
                    val effect = SoundMapper.fromSound(theme.sound)
                    val settings = ServiceLocator.get(ServiceType.SERVICE_SETTING) as SettingsManager
                    if (effect != null) {
                        effect.setVolume(settings.getKeySoundVolume())
                        SoundPlayer.getInstance().setSoundEffect(effect)
                        settings.setThemeSoundEnabled(true)
                    } else {
                        SoundPlayer.getInstance().setSoundEffect(null)
                        settings.setThemeSoundEnabled(false)
                    }
                }
                val themeManager = ThemeManager.Holder.instance
                // The returned theme becomes localTheme, which both apply paths read. The list
                // notification and the cache refresh come after the save, so they include the new
                // theme.
                vm.localTheme = themeManager.saveCustomTheme(theme)
                themeManager.notifyThemeListChanged()
                themeManager.themeCache.refresh()
                theme.isSaved = true
                App.getInstance()
                val params = AppEvent.Params()
                val url = ThemeSourceHolder.sourceUrl
                // When no source URL is held, the event reports own_pic.
                params.bundle.putString("url", url ?: "own_pic")
                AppEvent.report("theme_customized_save", "success", "item", params)
                val buttonEffect = theme.buttonEffect
                if (buttonEffect != null && buttonEffect.type != 0) {
                    val id = buttonEffect.id
                    // Built but never reported.
                    val bundle = Bundle()
                    bundle.putString("pkgName", App.getContext().packageName)
                    bundle.putString("themeVersion", "20180126")
                    bundle.putString("button_effect_id", id.toString())
                }
            }
            // The status becomes APPLY even when customTheme is null; in that case localTheme
            // keeps its previous value.
            vm.mutableSaveStatus.value = SaveStatus.APPLY
        }

        override fun onAdFailed(oid: String) {
            updateAdVisibility()
        }
    }

    /**
     * onCreate and updateAdVisibility cast requireViewBinding() back to DiyThemeSaveBinding, so
     * this must return that type.
     */
    override fun inflateBinding(): ViewBinding = DiyThemeSaveBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireViewBinding() as DiyThemeSaveBinding) {
            ivDiyThemeSaveClose.setOnClickListener(this@DiyThemeSaveActivity)
            bgAdView.setOnClickListener(this@DiyThemeSaveActivity)
            tvAdUnlock.setOnClickListener(this@DiyThemeSaveActivity)
            tvDiyThemeSaveApply.setOnClickListener(this@DiyThemeSaveActivity)
            themePreviewLayout.setOnClickListener(this@DiyThemeSaveActivity)

            // The trailing lambda sends the preview holder's unlock requests to onUnlockClicked.
            mPreviewHolder = ThemePreviewHolder(
                themePreview.root as ViewGroup,
                fabKeyboardPreviewSwitch,
                this@DiyThemeSaveActivity
            ) { onUnlockClicked() }
            // For this screen the content area is hidden, the blur and sound animators run, and
            // the effect and text colour animators are stopped.
            mPreviewHolder.contentHolder.view.visibility = View.GONE
            mPreviewHolder.blurAnimator.start()
            mPreviewHolder.soundAnimator.start()
            mPreviewHolder.effectAnimator.stop()
            mPreviewHolder.textColorAnimator.stop()

            // Regular keys, function keys and the space bar get this margin on both sides. Left,
            // right and bottom edge keys get twice the margin on their outer side only, so a
            // margin of 4 px gives 8 px. Function keys and edge keys also get a transparent
            // background.
            val margin = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
            mPreviewHolder.keys.forEach { view ->
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    leftMargin = margin
                    rightMargin = margin
                }
                // Reassigning the same params object calls setLayoutParams, which requests a
                // layout; changing the margins alone would not.
                view.layoutParams = view.layoutParams
            }
            mPreviewHolder.functionKeys.forEach { view ->
                view.setBackgroundColor(Color.TRANSPARENT)
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    leftMargin = margin
                    rightMargin = margin
                }
                view.layoutParams = view.layoutParams
            }
            mPreviewHolder.space.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    leftMargin = margin
                    rightMargin = margin
                }
                layoutParams = layoutParams
            }
            mPreviewHolder.leftKeys.forEach { view ->
                view.setBackgroundColor(Color.TRANSPARENT)
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = margin * 2
                view.layoutParams = view.layoutParams
            }
            mPreviewHolder.rightKeys.forEach { view ->
                view.setBackgroundColor(Color.TRANSPARENT)
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = margin * 2
                view.layoutParams = view.layoutParams
            }
            mPreviewHolder.bottomKeys.forEach { view ->
                view.setBackgroundColor(Color.TRANSPARENT)
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin * 2
                view.layoutParams = view.layoutParams
            }
        }

        // LiveData delivers to these observers only while this activity is at least STARTED, and
        // removes them when it is destroyed.
        viewModel.networkError.observe(this, NetworkErrorObserver())
        viewModel.saveStatus.observe(this, SaveStatusObserver(this, 1))
        viewModel.previewState.observe(this, PreviewObserver(this, 1))
        viewModel.unlockState.observe(this, UnlockObserver(this, 2))
        viewModel.adState.observe(this, AdStateObserver(this, 2))
        viewModel.toastState.observe(this, ToastObserver(this, 1))
        viewModel.progress.observe(this, ObserverAdapter(this, 3))
        viewModel.completion.observe(this, CompleteObserver(this, 2))
        viewModel.applyFailure.observe(this, ActionObserver(this, 1))
        viewModel.dialogState.observe(this, DialogObserver(this, 1))
        viewModel.actionState.observe(this, ActionObserver(this, 0))
        viewModel.resultState.observe(this, DialogObserver(this, 0))
        viewModel.loading.observe(this, LoadingObserver(this, 2))

        // The native ad is bound to adContainer and then loaded. The splash ad is shown only if it
        // already exists. The rewarded listener is attached only if the rewarded ad object exists
        // at this point, before its load is requested.
        val adContainer = (requireViewBinding() as DiyThemeSaveBinding).adContainer
        AdManager.bindNative(adContainer, "native3", null, this)
        AdManager.load(this, "native3", null)
        AdManager.getAd("splash")?.show(this)
        AdManager.getAd("general_rewarded")?.addListener(adListener)
        AdManager.load(this, "general_rewarded", null)

        val params = CommonUtils.commonParams(App.getContext())
        AnalyticsLogger.log(applicationContext, "diy_finish_page", "show", params)
    }

    fun updateAdVisibility() {
        // Returns early once the activity is finishing, so the views of a closing screen are not
        // changed.
        if (isFinishing) {
            return
        }
        val ad = AdManager.getAd("general_rewarded")
        with(requireViewBinding() as DiyThemeSaveBinding) {
            // While the ad loads, the spinner shows in place of the unlock label; otherwise the
            // label is shown and the spinner hidden. bgAdView is visible in both cases.
            if (ad != null && ad.isLoading(null)) {
                ViewVisibilityUtils.hide(tvAdUnlock)
                ViewVisibilityUtils.show(bgAdView)
                ViewVisibilityUtils.show(loadingIV)
            } else {
                ViewVisibilityUtils.hide(loadingIV)
                ViewVisibilityUtils.show(bgAdView)
                ViewVisibilityUtils.show(tvAdUnlock)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancels in the view model before finishing, the same as onBackPressed.
            R.id.iv_diy_theme_save_close -> {
                viewModel.cancel()
                finish()
            }
            R.id.bgAdView, R.id.tvAdUnlock -> onUnlockClicked()
            R.id.tv_diy_theme_save_apply -> {
                // When the keyboard still needs enabling, setup runs first and the theme is applied
                // from ResultCallback; otherwise the theme is applied here directly.
                if (!KeyboardUtils.isKeyboardEnabled(this)) {
                    // The bundle's capacity matches its three entries, and the bundle travels to
                    // the setup screen under extra_bundle.
                    val bundle = Bundle(3).apply {
                        putString("name", "diy")
                        putString("key", "diy")
                        putString("source", "diy")
                    }
                    val intent = Intent(this, SetupKeyboardActivity::class.java).apply {
                        putExtra("extra_bundle", bundle)
                    }
                    ActivityUtils.launch(launcher, intent)
                } else {
                    val vm = viewModel
                    // If no theme has been saved yet (localTheme is null), nothing is applied and
                    // the keyboard is not requested, but the click is still logged.
                    vm.localTheme?.apply {
                        ThemeManager.Holder.instance.applyTheme(this)
                        vm.showSoftKeyboard.value = true
                    }
                    val params = CommonUtils.commonParams(App.getContext())
                    AnalyticsLogger.log(applicationContext, "diy_finish_page", "apply_click", params)
                }
            }
            R.id.theme_preview_layout -> onUnlockClicked()
        }
    }

    /**
     * The preview's opacity, blur and item-selection callbacks are ignored on this screen.
     */
    override fun onOpacityChanged(progress: Float, fromUser: Boolean) {}

    override fun onBlurChanged(progress: Int) {}

    override fun onItemSelected(itemId: Int) {}

    /**
     * Updates the status bar styling whenever the preview reports a theme change.
     */
    override fun onThemeChanged() {
        StatusBarHelper.applyThemeStatusBar(this)
    }

    override fun onPreviewReady() {
        // no-op
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy(), so a later reward or failure does not
        // reach this destroyed activity.
        AdManager.getAd("general_rewarded")?.removeListener(adListener)
        super.onDestroy()
    }

    /**
     * Back behaves like the close button: it cancels the save flow and then finishes.
     */
    override fun onBackPressed() {
        viewModel.cancel()
        finish()
    }

    override fun screenName(): String = "DiyThemeSaveActivity"

    /**
     * Ignores the result code and data, so the theme is applied whenever keyboard setup returns,
     * as long as localTheme is set.
     */
    private inner class ResultCallback : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            val vm = viewModel
            vm.localTheme?.apply {
                ThemeManager.Holder.instance.applyTheme(this)
                vm.showSoftKeyboard.value = true
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
