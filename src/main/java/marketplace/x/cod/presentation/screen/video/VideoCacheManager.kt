/*
 * Keeps one shared Media3 SimpleCache for video, built on the first getCache call under the app
 * cache directory; releaseCache frees it so a later call rebuilds it.
 */
package marketplace.x.cod.presentation.screen.video

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

object VideoCacheManager {

    private var simpleCache: SimpleCache? = null

    @OptIn(UnstableApi::class)
    fun getCache(context: Context): SimpleCache {
        if (simpleCache == null) {
            // 100L makes the product a Long: 104,857,600 bytes before least-recently-used
            // eviction.
            val cacheSize = 100L * 1024 * 1024 // 100MB

            simpleCache = SimpleCache(
                File(context.cacheDir, "video_cache"),
                LeastRecentlyUsedCacheEvictor(cacheSize),
            )
        }
        return simpleCache!!
    }

    fun releaseCache() {
        simpleCache?.release()
        simpleCache = null
    }
}
