/*
 * Draws a red heart at the given offset that rises 500 pixels and fades to transparent over 800
 * ms, then calls onAnimationEnd.
 */
package marketplace.x.cod.video

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// --- LIKE ANIMATION ---
@Composable
fun LikeAnimation(
    offset: Offset,
    onAnimationEnd: () -> Unit
) {
    // Pops up and fades out quickly
    val animOffsetY = remember { Animatable(0f) }
    val alpha = remember { Animatable(1f) }

    // Keyed on Unit, this runs once while the composable stays in composition; both animations are
    // launched as children so they run side by side.
    LaunchedEffect(Unit) {
        launch { animOffsetY.animateTo(targetValue = -500f, animationSpec = tween(800)) }
        launch { alpha.animateTo(targetValue = 0f, animationSpec = tween(800)) }
        // The delay matches the 800 ms tweens, so the callback fires about when both finish,
        // without waiting on them directly.
        delay(800)
        onAnimationEnd()
    }

    Icon(
        imageVector = Icons.Default.Favorite,
        contentDescription = null,
        modifier = Modifier
            .graphicsLayer {
                translationX = offset.x
                // The rise adds to the caller's offset, so the heart ends 500 pixels above
                // offset.y.
                translationY = offset.y + animOffsetY.value
                scaleX = 1.5f
                scaleY = 1.5f
            }
            .size(50.dp),
        tint = Color.Red.copy(alpha = alpha.value)
    )
}
