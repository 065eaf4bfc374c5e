package diytheme

import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bralerix.plugin.manager.App

import ef.CustomTheme

/**
 * State of the DIY theme save screen: the custom theme to unlock, its saved copy once the reward is
 * earned, and what the screen shows of them.
 */
class DiyThemeSaveViewModel(val customTheme: CustomTheme?) : ViewModel() {
    /** The saved theme, set once the reward is earned; the one that apply applies. */
    var localTheme: CustomTheme? = null

    /**
     * Starts at PURCHASE; cancel sets it to null, so the type is nullable.
     */
    val mutableSaveStatus = MutableLiveData<SaveStatus?>(SaveStatus.PURCHASE)
    /**
     * Read-only view of mutableSaveStatus for observers.
     */
    val saveStatus: LiveData<SaveStatus?> = mutableSaveStatus

    /** True with no network on open: the rewarded ad that unlocks the theme cannot load. */
    val networkError = MutableLiveData(
        (App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected != true
    )

    /** The theme the preview shows. */
    val previewState: LiveData<CustomTheme?> = MutableLiveData(customTheme)

    /** True asks for the unlock. */
    val unlockState = MutableLiveData<Boolean>()
    val adState = MutableLiveData<Any>()

    /** A string resource to toast. */
    val toastState = MutableLiveData<Int>()
    val progress = MutableLiveData<Boolean>()
    val completion = MutableLiveData<Boolean>()
    val applyFailure = MutableLiveData<Boolean>()

    /** A string resource to show in a dialog. */
    val dialogState = MutableLiveData<Int>()

    /** Set once the theme is applied, to try the keyboard with it. */
    val showSoftKeyboard = MutableLiveData<Boolean>()
    /**
     * The same object as showSoftKeyboard, exposed read-only.
     */
    val actionState: LiveData<Boolean> = showSoftKeyboard

    /** A result code to finish the screen with. */
    val resultState = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()

    /** Leaving the screen: with no status, unlock taps do nothing. */
    fun cancel() {
        // Set directly with value, so this must run on the main thread.
        mutableSaveStatus.value = null
    }
}
