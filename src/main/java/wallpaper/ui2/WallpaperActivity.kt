/*
 * A screen whose whole content area is a single WallpaperFragment.
 */
package wallpaper.ui2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The wallpaper screen: hosts [WallpaperFragment]. */
class WallpaperActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, WallpaperFragment()).commitNow()
        }
    }
}
