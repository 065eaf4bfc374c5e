package repository

import api.ApiClient
import com.bralerix.data.model.wallpaper.WallpaperPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unlock.UnlockedWallpapers
import java.io.IOException

object WallpaperRepository {
    /** The category's page of wallpapers from the offset, saved unlocks marked; null when it cannot be had. */
    suspend fun fetchWallpapers(category: String, offset: Int): WallpaperPage? = withContext(Dispatchers.IO) {
        try {
            // execute() blocks, hence the IO dispatcher. A response without a body yields null.
            ApiClient.Holder.INSTANCE.api().fetchWallpapers(category, offset).execute().body()
                ?.let { ApiClient.GSON.fromJson(it, WallpaperPage::class.java) }
                ?.also { page -> page.sections?.forEach { it.items.forEach(UnlockedWallpapers::mark) } }
        } catch (e: IOException) {
            // Only I/O failures become null. Parse and other runtime errors reach the caller.
            null
        }
    }
}
