/*
 * A row-scoped Text label kept as a composable lambda for reuse as button content.
 */
package marketplace.x.cod.video_test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val backLabel: @Composable RowScope.() -> Unit = { Text("Kembali") }
