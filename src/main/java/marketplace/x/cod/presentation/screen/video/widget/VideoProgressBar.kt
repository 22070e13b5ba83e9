package marketplace.x.cod.presentation.screen.video.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun VideoProgressBar(
    position: Long,
    duration: Long,
    buffered: Long,
    modifier: Modifier = Modifier,
) {
    // The bars are stacked: the dimmed buffered bar with its track sits underneath and the solid
    // position bar sits on top. For example, 30000/45000/60000 gives 0.5 and 0.75. A duration of 0
    // makes the Float division yield NaN or Infinity.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Dimmed bar with its track
        LinearProgressIndicator(
            progress = { buffered.toFloat() / duration },
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp),
            color = Color.White.copy(alpha = 0.5f),
            trackColor = Color.Gray.copy(alpha = 0.3f),
        )

        // Solid bar drawn on top without a track
        LinearProgressIndicator(
            progress = { position.toFloat() / duration },
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp),
            color = Color.White,
            trackColor = Color.Transparent,
        )
    }
}
