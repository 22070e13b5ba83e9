/*
 * Two row-scoped Text labels kept as composable lambdas, so button content can reuse them.
 */
package marketplace.x.cod.video_test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val doneLabel: @Composable RowScope.() -> Unit = { Text("Selesai") }

internal val pickVideoLabel: @Composable RowScope.() -> Unit = { Text("Pilih Video") }
