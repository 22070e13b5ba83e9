/*
 * Holds one heart's integer id and its position as a Compose Offset.
 */
package marketplace.x.cod.video

import androidx.compose.ui.geometry.Offset

data class HeartData(
    val id: Int,
    val offset: Offset
)
