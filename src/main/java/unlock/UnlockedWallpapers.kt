package unlock

import android.content.Context
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App

/** The wallpapers unlocked by a rewarded ad, kept by key. */
object UnlockedWallpapers {
    private fun prefs() = App.getContext().getSharedPreferences("unlocked_wallpapers", Context.MODE_PRIVATE)

    fun save(wallpaper: Wallpaper) {
        // The key alone records the unlock, so saving the same wallpaper twice changes nothing.
        prefs().edit().putBoolean(wallpaper.key, true).apply()
    }

    /** Marks the wallpaper unlocked when its unlock was saved. */
    fun mark(wallpaper: Wallpaper) {
        // A key that was never saved reads false, so mark never clears an unlock set elsewhere.
        if (prefs().getBoolean(wallpaper.key, false)) {
            wallpaper.state.unlockedType = 1
        }
    }
}
