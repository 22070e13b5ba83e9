/*
 * Draws video control visuals in Compose. VideoControls wraps a play/pause icon in
 * AnimatedVisibility and picks the icon from exoPlayer.playWhenReady as read during composition;
 * PlayPauseButton only draws it and handles no clicks. ControlButton is a separate tappable round
 * icon that runs the click handler it is given.
 */
package marketplace.x.cod.presentation.screen.video.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import compose.icons.TablerIcons
import compose.icons.tablericons.PlayerPause

@Composable
fun VideoControls(
    exoPlayer: ExoPlayer,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = true,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // playWhenReady reports requested playback, so while buffering with play requested it
        // still shows the pause icon.
        PlayPauseButton(exoPlayer.playWhenReady)
    }
}

@Composable
fun PlayPauseButton(playing: Boolean) {
    // True gives the Tabler pause glyph, false the Material play arrow.
    val icon = when {
        playing -> TablerIcons.PlayerPause
        else -> Icons.Filled.PlayArrow
    }

    Icon(
        imageVector = icon,
        contentDescription = "Play/Pause",
        modifier = Modifier.size(75.dp),
        tint = Color.White.copy(alpha = 0.8f)
    )
}

@Composable
fun ControlButton(
    icon: ImageVector,
    description: String,
    onClick: () -> Unit,
) {
    // onClick is attached to both the Box's clickable and the IconButton, so taps anywhere in the
    // 48 dp circle reach it.
    Box(
        modifier = Modifier
            .size(48.dp)
            .background(
                color = Color.Black.copy(alpha = 0.6f),
                shape = CircleShape,
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        IconButton(
            onClick = onClick,
        ) {
            // A 35 dp icon in the 48 dp circle leaves 6.5 dp on each side.
            Icon(
                imageVector = icon,
                contentDescription = description,
                modifier = Modifier.size(35.dp),
                tint = Color.White,
            )
        }
    }

}
