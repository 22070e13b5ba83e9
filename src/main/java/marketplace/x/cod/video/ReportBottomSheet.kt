package marketplace.x.cod.video

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.icons.EvaIcons
import compose.icons.evaicons.Fill
import compose.icons.evaicons.fill.Flag

/**
 * The RowScope receiver lets this lambda be passed directly as a button's content slot.
 */
val buttonLabel: @Composable (RowScope.() -> Unit) = {
    Text(text = "Batal", color = Color.Red)
}

val flagIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = EvaIcons.Fill.Flag,
        contentDescription = "Report",
        tint = Color.Gray
    )
}
