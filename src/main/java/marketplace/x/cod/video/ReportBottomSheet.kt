/*
 * Draws a flag icon button that opens a modal bottom sheet with a report heading, four fixed
 * report reasons and a red cancel button. A single remembered boolean drives the sheet: the button
 * sets it true, and both dismissing the sheet and tapping cancel set it false. The reasons are
 * shown as plain text rows.
 */
package marketplace.x.cod.video

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.icons.EvaIcons
import compose.icons.evaicons.Fill
import compose.icons.evaicons.fill.Flag
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content lambda for the cancel button; its RowScope receiver matches the type of TextButton's
 * content parameter.
 */
val buttonLabel: @Composable (RowScope.() -> Unit) = {
    Text(text = "Batal", color = Color.Red)
}

/**
 * Grey flag icon passed as the IconButton content.
 */
val flagIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = EvaIcons.Fill.Flag,
        contentDescription = "Report",
        tint = Color.Gray
    )
}

/**
 * Flag button of a video. It opens a sheet listing report reasons; "Batal" closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportButtonWithBottomSheet() {
    // remember keeps this flag across recompositions, but it resets to false if the composable
    // leaves the composition.
    var showSheet by remember { mutableStateOf(false) }
    val reasons = listOf("Spam", "Konten tidak pantas", "Kekerasan", "Informasi palsu")

    IconButton(onClick = { showSheet = true }, content = flagIcon)

    // The sheet is composed only while the flag is true, so clearing the flag removes it.
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { showSheet = false }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(text = "Laporkan video", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                reasons.forEach { reason ->
                    Text(
                        text = reason,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                    )
                }
                // Sits at the end of the column, and tapping it only clears the flag, which has
                // the same effect as dismissing the sheet.
                TextButton(
                    onClick = { showSheet = false },
                    modifier = Modifier.align(Alignment.End),
                    content = buttonLabel
                )
            }
        }
    }
}
