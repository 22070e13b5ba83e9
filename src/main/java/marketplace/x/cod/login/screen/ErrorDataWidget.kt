/*
 * Shows a fixed, generic error text above a retry button; the actual cause is not displayed.
 */
package marketplace.x.cod.login.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import marketplace.x.cod.utils.VoTombolBesar

/**
 * Error message with a retry button; onClick runs the retry.
 */
@Composable
fun ErrorDataWidget(onClick: () -> Unit) {
    // Padded and centered horizontally, but it does not fill its parent, so the caller decides
    // where it sits.
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Terjadi kesalahan", color = MaterialTheme.colorScheme.onBackground)
        Spacer(Modifier.height(16.dp))
        // onClick goes straight to the button, so the caller decides what a retry does.
        VoTombolBesar(title = "Coba lagi", onClick = onClick)
    }
}
