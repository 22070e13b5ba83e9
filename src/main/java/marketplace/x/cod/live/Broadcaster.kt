/*
 * Shows a full-screen camera preview with a button that starts and stops pushing it to the given
 * RTMP URL. The AndroidView factory inflates the preview layout, builds an RtmpCamera2 on its
 * OpenGlView, asks for camera and microphone permissions and hooks the camera to the host
 * lifecycle. Compose state links the parts: rtmpCameraRef hands the camera from the factory to the
 * button, and isStreaming, set by the button, the RTMP callbacks and onPause, drives the button
 * label. A stream can only start after the factory has run, and only if audio and then video
 * prepare.
 */
package marketplace.x.cod.live

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pedro.rtmp.utils.ConnectCheckerRtmp
import com.pedro.rtplibrary.rtmp.RtmpCamera2
import com.pedro.rtplibrary.view.OpenGlView
import marketplace.x.cod.R

@Composable
fun LiveStreamBroadcaster(rtmpUrl: String) {
    // The permission request casts this to Activity, so the composable must be hosted directly in
    // an Activity or the cast throws.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    var surfaceViewRef by remember { mutableStateOf<OpenGlView?>(null) }
    // Stays null until the AndroidView factory runs; until then the button does nothing.
    var rtmpCameraRef by remember { mutableStateOf<RtmpCamera2?>(null) }
    // A UI-side flag, separate from RtmpCamera2.isStreaming, that controls the button label and
    // which branch a press takes.
    var isStreaming by remember { mutableStateOf(false) }

    // Setup RtmpCamera2 + Lifecycle aware
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { ctx ->
            val view = LayoutInflater.from(ctx).inflate(R.layout.stream_preview, null, false)
            val openGlView = view.findViewById<OpenGlView>(R.id.openGlView)
            surfaceViewRef = openGlView
            val rtmpCamera = RtmpCamera2(openGlView, object : ConnectCheckerRtmp {
                // A failed, refused or dropped connection ends the stream and resets isStreaming, so
                // one press starts it again.
                override fun onConnectionStartedRtmp(rtmpUrl: String) { Log.d("RTMP", "Connection started: $rtmpUrl") }
                override fun onConnectionSuccessRtmp() { Log.d("RTMP", "Connection success") }
                // The camera is read through rtmpCameraRef when the callback fires, because the
                // rtmpCamera local does not exist yet while this object is built.
                override fun onConnectionFailedRtmp(reason: String) { Log.e("RTMP", "Connection failed: $reason"); rtmpCameraRef?.stopStream(); isStreaming = false }
                override fun onNewBitrateRtmp(bitrate: Long) { Log.d("RTMP", "New bitrate: $bitrate") }
                override fun onDisconnectRtmp() { Log.d("RTMP", "Disconnected"); isStreaming = false }
                override fun onAuthErrorRtmp() { Log.e("RTMP", "Auth error"); rtmpCameraRef?.stopStream(); isStreaming = false }
                override fun onAuthSuccessRtmp() { Log.d("RTMP", "Auth success") }
            })
            rtmpCameraRef = rtmpCamera

            // Cek izin kamera
            val perms = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
            ActivityCompat.requestPermissions(context as Activity, perms, 1)

            // Setup lifecycle
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // The guard keeps a resume from restarting a preview that is already running or
                // that an active stream is using.
                override fun onResume(owner: LifecycleOwner) { if (!rtmpCamera.isStreaming && !rtmpCamera.isOnPreview) rtmpCamera.startPreview() }
                // Leaving the foreground ends any live stream before the preview stops.
                override fun onPause(owner: LifecycleOwner) {
                    if (rtmpCamera.isStreaming) rtmpCamera.stopStream()
                    isStreaming = false
                    rtmpCamera.stopPreview()
                }
                // Runs on destroy whether or not a stream or preview is active.
                override fun onDestroy(owner: LifecycleOwner) {
                    rtmpCamera.stopStream()
                    rtmpCamera.stopPreview()
                }
            })

            view
        }
    )

    // UI tombol
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
        Button(onClick = {
            val rtmpCamera = rtmpCameraRef
            if (rtmpCamera != null) {
                if (!isStreaming) {
                    // Because of short-circuit evaluation, video is not prepared if audio fails;
                    // if either returns false, nothing starts and the label stays "Mulai
                    // Streaming".
                    if (rtmpCamera.prepareAudio() && rtmpCamera.prepareVideo()) {
                        rtmpCamera.startStream(rtmpUrl)
                        // Set as soon as the stream is requested, before the server answers; the
                        // failure and auth-error callbacks set it back to false.
                        isStreaming = true
                    }
                } else {
                    rtmpCamera.stopStream()
                    isStreaming = false
                }
            }
        }) {
            Text(if (isStreaming) "Stop" else "Mulai Streaming")
        }
    }
}
