/*
 * Plays a locally produced DASH manifest full screen on black, with a bottom button that pops the
 * navigation back stack. A null path shows a text and builds no player. For any other path, a
 * player is built once per path and released when it leaves the composition or the path changes.
 */
package marketplace.x.cod.video_test

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import java.io.File

@Composable
fun VideoPreview(navController: NavController, videoPath: String?) {
    // This return comes before any remember, so a null path composes only the text.
    if (videoPath == null) {
        Text("Video tidak ditemukan")
        return
    }

    val context = LocalContext.current
    // videoPath is the local DASH manifest (output.mpd); the MIME type makes the player read it
    // as DASH, whatever the file name.
    val exoPlayer = remember(videoPath) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(
                MediaItem.Builder()
                    .setUri(Uri.fromFile(File(videoPath)))
                    .setMimeType(MimeTypes.APPLICATION_MPD)
                    .build()
            )
            prepare()
            // Playback starts as soon as the manifest is prepared.
            playWhenReady = true
        }
    }

    // Keyed on the player, so when the path changes the old player is released as the new one
    // replaces it.
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // update reattaches the current player to the existing PlayerView on recomposition.
        // factory runs only once.
        AndroidView(
            factory = { ctx -> PlayerView(ctx).apply { player = exoPlayer } },
            update = { it.player = exoPlayer },
            modifier = Modifier.fillMaxSize()
        )

        Button(
            onClick = { navController.popBackStack() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            content = backLabel
        )
    }
}
