/*
 * Plays an RTMP stream in a Media3 PlayerView with on-screen controls. The ExoPlayer is built,
 * given a progressive source over an RTMP data source, prepared and set to start playing as soon
 * as it can, all once per composition. The view only attaches that player, and the
 * DisposableEffect releases it when the composable leaves the composition.
 */
package marketplace.x.cod.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.datasource.rtmp.RtmpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView

@androidx.media3.common.util.UnstableApi
@Composable
fun RtmpMedia3PlayerView(rtmpUrl: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Because remember has no key, rtmpUrl is read only on first composition; a later different
    // URL does not rebuild the player.
    val player = remember {
        val factory = RtmpDataSource.Factory()
        val source = ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(rtmpUrl))
        ExoPlayer.Builder(context).build().apply {
            setMediaSource(source)
            prepare()
            playWhenReady = true
        }
    }

    AndroidView(
        factory = {
            PlayerView(context).apply {
                this.player = player
                useController = true
            }
        },
        modifier = modifier
    )

    // The Unit key means the effect runs once, so the player is released only when this composable
    // leaves the composition.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
}
