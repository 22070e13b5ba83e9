/*
 * Shows a full-screen column with a title above an RTMP player. The player's URL comes from a
 * string resource, and the player is sized to a portrait 9:16 frame.
 */
package marketplace.x.cod.live

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import marketplace.x.cod.R

@SuppressLint("UnsafeOptInUsageError")
@Composable
fun LiveStreamingScreen(){
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is a literal string, while the stream URL is read from resources.
        Text(
            text = "Live Video",
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.titleLarge
        )
        // aspectRatio derives the height from the filled width, so height = width × 16 / 9; a
        // 360dp-wide column gives a 640dp-tall player.
        RtmpMedia3PlayerView(
            rtmpUrl = stringResource(R.string.live_rtmp_url) ,
            modifier = Modifier.fillMaxWidth().aspectRatio(9f / 16f)
        )
    }
}
