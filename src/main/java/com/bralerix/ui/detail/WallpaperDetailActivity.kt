package com.bralerix.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.bralerix.data.model.wallpaper.Wallpaper
import wallpaper.ui.WallpaperDetailAdapter

/** A wallpaper on its own, then over the desktop and the lock screen, one page each. */
class WallpaperDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager is built in code and is the whole content view.
        val pager = ViewPager2(this)
        // An absent extra gives null, which the adapter receives as it is.
        pager.adapter = WallpaperDetailAdapter(intent.getSerializableExtra(EXTRA_WALLPAPER) as Wallpaper?)
        setContentView(pager)
    }

    companion object {
        const val EXTRA_WALLPAPER = "wallpaper"

        /** Opens the wallpaper, or the keyboard's default one when there is none. */
        @JvmStatic
        fun start(context: Context, source: String, wallpaper: Wallpaper?) {
            // The wallpaper travels as a Serializable extra, read back in onCreate under
            // EXTRA_WALLPAPER.
            context.startActivity(Intent(context, WallpaperDetailActivity::class.java)
                .putExtra("source", source).putExtra(EXTRA_WALLPAPER, wallpaper))
        }
    }
}
