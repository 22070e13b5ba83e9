/*
 * Provides three Compose widgets: two full-width, 50dp-high buttons and a circular pull-to-refresh
 * indicator. The indicator reads the progress of a PullRefreshState and smooths it with an
 * animation. It uses that progress both to grow the indicator from nothing to full size and to
 * sweep an arc around a faint track.
 */
package marketplace.x.cod.utils

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Filled button using the theme's primary colour, with the background colour for its text; when
 * disabled it switches to gray container and light-gray text.
 */
@Composable
fun ButtonBesarWidget(onClick: () -> Unit, enabled: Boolean = true, title: String) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = Color.Gray,
            disabledContentColor = Color.LightGray
        )
    ) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
fun VoTombolBesar(
    title: String,
    onClick: () -> Unit,
    colorTitle: Color = Color.Unspecified,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // buttonColors receives only containerColor, so the other button colours keep their defaults;
    // with colorTitle left Unspecified the Text falls back to the button's content colour.
    Button(onClick = onClick, shape = CircleShape, modifier = modifier.fillMaxWidth().height(50.dp), enabled = enabled, colors = ButtonDefaults.buttonColors(containerColor)) {
        Text(text = title, color = colorTitle)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomPullRefreshIndicator(
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    indicatorColor: Color = MaterialTheme.colorScheme.onBackground,
    backgroundColor: Color = MaterialTheme.colorScheme.background
) {
    // Eases each change of state.progress over 300ms, so the size and arc do not jump as the pull
    // distance changes.
    val animatedProgress by animateFloatAsState(
        targetValue = state.progress,
        animationSpec = tween(300),
        label = "refresh"
    )

    // Any progress above zero targets the full 80dp, and the size shrinks back to 0dp only once
    // progress returns to zero.
    val indicatorSize by animateDpAsState(
        targetValue = if (animatedProgress > 0f) 80.dp else 0.dp,
        animationSpec = tween(300),
        label = "refresh"
    )

    // Padding comes after size and before background, so an 80dp box draws a 48dp filled circle,
    // and the Canvas fills those 48dp.
    Box(
        modifier = modifier
            .size(indicatorSize)
            .padding(16.dp)
            .background(
                backgroundColor,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // For example, progress 0.5 sweeps 180 degrees; progress at or past 1 closes the
            // circle.
            val sweepAngle = 360f * animatedProgress
            val strokeWidth = 2.dp.toPx()

            // Background track
            drawCircle(
                color = indicatorColor.copy(alpha = 0.2f),
                style = Stroke(width = strokeWidth)
            )

            // Progress arc
            if (animatedProgress > 0) {
                // Starting at -90 degrees puts the arc's origin at the top, and positive sweep
                // runs clockwise.
                drawArc(
                    color = indicatorColor,
                    startAngle = -90f,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                )
            }
        }
    }
}
