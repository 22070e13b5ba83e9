/*
 * Draws one icon button whose action and image come entirely from the caller. Only the 40 dp size
 * and the circle background are fixed here.
 */
package marketplace.x.cod.video_test.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// A small round button over the video: translucent dark circle, white icon.
@Composable
fun ButtonVidWidget(onClick: () -> Unit, icon: ImageVector) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(40.dp)
            .background(Color.Black.copy(alpha = 0.5f), CircleShape)
    ) {
        // The vector's own name is used as its accessibility label, giving names such as
        // Filled.Edit.
        Icon(imageVector = icon, contentDescription = icon.name, tint = Color.White)
    }
}
