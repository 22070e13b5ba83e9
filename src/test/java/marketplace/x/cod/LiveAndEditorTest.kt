package marketplace.x.cod

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pedro.rtplibrary.view.OpenGlView
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import org.bytedeco.ffmpeg.ffmpeg
import org.bytedeco.javacpp.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class LiveAndEditorTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val tmp = TemporaryFolder()

    /**
     * Read from the app's resources, so the tests follow whatever address the live_rtmp_url string
     * holds.
     */
    private val rtmpUrl get() = compose.activity.getString(R.string.live_rtmp_url)

    /** Logged in, Profile, then the drawer's entry [label]. */
    private fun openFromDrawer(label: String) {
        // login() goes through the app's own repository, so the profile opens already signed in.
        login()
        compose.onNodeWithContentDescription("Profile").performClick()
        // Waits up to 10 s for the Menu button that the profile header shows.
        compose.waitUntil(timeoutMillis = 10_000) {
            compose.onAllNodesWithContentDescription("Menu").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText(label).performClick()
    }

    /**
     * Lists a view and all its descendants depth-first, parents before children.
     */
    private fun walk(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())

    /** The activity's views of type T, once Compose has settled (AndroidView adds them on a frame). */
    private inline fun <reified T : View> views(): List<T> {
        compose.waitForIdle()
        return walk(compose.activity.window.decorView).filterIsInstance<T>()
    }

    /**
     * The URI the player was given. The !! makes a player without a media item fail the test at
     * once.
     */
    private fun Player.uri() = currentMediaItem!!.localConfiguration!!.uri

    @Test
    fun liveWatchPlaysTheRtmpSetting() {
        openFromDrawer("Tonton Live")
        compose.onNodeWithText("Live Video").assertExists()
        // single() fails the test if there is no PlayerView or more than one.
        val player = views<PlayerView>().single().player!!
        assertEquals(Uri.parse(rtmpUrl), player.uri())
        assertTrue(player.playWhenReady)
    }

    /**
     * Polls up to 10 s until the newest RTMP log line begins with msg, letting Compose go idle
     * before each check.
     */
    private fun waitForLog(msg: String) =
        compose.waitUntil(10_000) { compose.waitForIdle(); ShadowLog.getLogsForTag("RTMP").last().msg.startsWith(msg) }

    @Test
    fun liveBroadcastStreamsToTheSettingStopsAndEndsOnFailureOrPause() {
        openFromDrawer("Siaran Live")
        // Exactly one OpenGlView is in the hierarchy once the broadcast screen is up.
        assertEquals(1, views<OpenGlView>().size)
        // Camera and microphone are asked for in one request, in this order.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList())
        // Nothing listens on the setting's host and port yet: the stream ends, one press retries.
        compose.onNodeWithText("Mulai Streaming").performClick()
        // The first RTMP log line records the target address, which must equal the live_rtmp_url
        // setting.
        assertEquals("Connection started: $rtmpUrl", ShadowLog.getLogsForTag("RTMP").first().msg)
        waitForLog("Disconnected")
        compose.onNodeWithText("Mulai Streaming").assertExists()
        ServerSocket(1935, 1, InetAddress.getByName("127.0.0.1")).use {
            compose.onNodeWithText("Mulai Streaming").performClick()
            waitForLog("Connection success")
            compose.onNodeWithText("Stop").assertExists()
            compose.onNodeWithText("Stop").performClick()
            compose.onNodeWithText("Mulai Streaming").assertExists()
            // Stop leaves Disconnected as the newest RTMP line.
            assertEquals("Disconnected", ShadowLog.getLogsForTag("RTMP").last().msg)
            // Going to the background ends the stream; back in front, the button offers a new one.
            compose.onNodeWithText("Mulai Streaming").performClick()
            waitForLog("Connection success")
            // Moving to STARTED and back to RESUMED takes the activity through onPause and
            // onResume, which is the pause the stream must end on.
            compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            compose.onNodeWithText("Mulai Streaming").assertExists()
        }
    }

    /**
     * Runs the ffmpeg binary that JavaCPP loads, with only errors logged and all output discarded.
     * Returns the exit code, 0 on success.
     */
    private fun ffmpeg(vararg args: String) = ProcessBuilder(listOf(Loader.load(ffmpeg::class.java), "-loglevel", "error") + args)
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor()

    /** Left, top and height of the lit points in the area. */
    private fun lit(xs: IntRange, ys: IntRange, on: (Int, Int) -> Boolean): List<Float> {
        // Collects every (x, y) in the area where on is true. An area with no hits makes minOf
        // throw, which fails the test.
        val hits = ys.flatMap { y -> xs.filter { x -> on(x, y) }.map { it to y } }
        val top = hits.minOf { it.second }
        // Returns left, top and height. Hits on rows 10 to 49, leftmost at column 7, give 7, 10
        // and 40.
        return listOf(hits.minOf { it.first }, top, hits.maxOf { it.second } - top + 1).map { it.toFloat() }
    }

    @Test
    @Config(qualifiers = "w520dp-h1200dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editorConvertsPickedVideoWithTextAndPreviewsIt() {
        openFromDrawer("Editor Video")
        compose.onNodeWithText("Select Video").performClick()
        // A 1 s black 1080x1920 clip, made by the same ffmpeg program the editor runs.
        val input = File(tmp.root, "klip.mp4")
        assertEquals(0, ffmpeg("-f", "lavfi", "-i", "color=black:size=1080x1920:duration=1:rate=5", input.path))
        answerPicker(compose.activity, input)
        compose.onNodeWithContentDescription("Filled.Edit").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Halo")
        // A tap beside the text ends editing, so no cursor is drawn; then the preview's text is found.
        compose.onRoot().performTouchInput { click(Offset(20f, 600f)) }
        // The text field's bounds limit the pixel scan to the overlay, so other light pixels on
        // screen are not counted.
        val field = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInWindow
        val screen = compose.activity.window.decorView.let { v ->
            Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
        // A pixel counts as text when all three channels exceed 128, which means light against the
        // black clip.
        val shown = lit(field.left.toInt() until field.right.toInt(), field.top.toInt() until field.bottom.toInt()) { x, y ->
            screen.getPixel(x, y).let { Color.red(it) > 128 && Color.green(it) > 128 && Color.blue(it) > 128 } }
        compose.onNodeWithText("Convert to DASH").performClick()
        // Conversion runs ffmpeg, so the test waits up to 60 s for a Kembali node to appear.
        compose.waitUntil(timeoutMillis = 60_000) { compose.onAllNodesWithText("Kembali").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Konversi DASH Selesai!", ShadowToast.getTextOfLatestToast())
        val mpd = File(compose.activity.filesDir, "dash_output/output.mpd")
        assertTrue(mpd.readText().contains("<MPD"))
        // The video fills the 520 px width, centred in the 1200 px height: the text lands where the
        // preview showed it, at the preview's size, within a quarter of the 40 sp font.
        val frame = File(tmp.root, "frame.gray")
        // Decodes the first frame of the DASH output as one gray byte per pixel, 1080 by 1920.
        // Pixel (x, y) is then at index y * 1080 + x.
        assertEquals(0, ffmpeg("-i", mpd.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", frame.path))
        val gray = frame.readBytes()
        val burned = lit(0 until 1080, 0 until 1920) { x, y -> (gray[y * 1080 + x].toInt() and 0xff) > 128 }
        // About 2.077 video pixels per screen pixel.
        val scale = 1080f / 520
        // On screen the video is 1920 / 2.077 ≈ 924.4 px tall, leaving (1200 − 924.4) / 2 ≈ 137.8
        // px above it. That margin is subtracted from the top before scaling.
        val expected = listOf(shown[0] * scale, (shown[1] - (1200 - 1920 / scale) / 2) * scale, shown[2] * scale)
        // The tolerance is 40 × 2.077 / 4 ≈ 20.8 video pixels for each of left, top and height.
        expected.zip(burned).forEach { (want, got) -> assertEquals(want, got, 40 * scale / 4) }
        val preview = views<PlayerView>().single().player!!
        // The preview plays the manifest file itself.
        assertEquals(Uri.fromFile(mpd), preview.uri())
        assertTrue(preview.playWhenReady)
        compose.onNodeWithText("Kembali").performClick()
        // Kembali returns to the editor's starting screen with its Select Video button.
        compose.onNodeWithText("Select Video").assertExists()
    }
}
