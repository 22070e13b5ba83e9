package marketplace.x.cod

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class UploadTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule(order = 2)
    val tmp = TemporaryFolder()

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /** Logged in: Add, pick a small video, fill the fields; leaves the Upload tap to the test. */
    private fun fillUploadForm() {
        login()
        compose.onNodeWithContentDescription("Add").performClick()
        compose.onNodeWithText("Pilih Video").performClick()
        answerPicker(compose.activity, tmp.newFile("klip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) })
        compose.onNodeWithText("Video dipilih").assertExists()
        compose.onNodeWithText("Judul").performTextInput("Klip baru")
        compose.onNodeWithText("Deskripsi").performTextInput("Diunggah dari uji")
    }

    private fun waitForToast(): String {
        // waitForIdle runs the main looper, where the upload's result arrives.
        compose.waitUntil(timeoutMillis = 10_000) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun addUploadsPickedVideoWhileHomeShowsProgress() {
        fillUploadForm()
        // The stand-in answers each request while holding its own lock: holding it keeps the upload
        // in flight, so Home's progress card can be seen.
        synchronized(api.server) {
            compose.onNodeWithText("Upload").performClick()
            compose.onNodeWithContentDescription("Home").assertExists()
            compose.onNodeWithText("Proses Upload").assertExists()
        }
        val toast = waitForToast()
        assertTrue(toast, Regex("Upload sukses! URL: http://127\\.0\\.0\\.1:8089/media/\\S+/manifest\\.mpd").matches(toast))
        compose.waitUntil { compose.onAllNodesWithText("Proses Upload").fetchSemanticsNodes().isEmpty() }
        val mine = runBlocking { app.apiAuthServices.getMyVideos("", 1, 10) }.data.videos
        assertEquals(6, mine.size)
        assertEquals(listOf("Klip baru", "Diunggah dari uji"), listOf(mine[0].title, mine[0].description))
        assertEquals(toast.removePrefix("Upload sukses! URL: "), mine[0].video_url)
    }

    @Test
    fun refusedUploadToastsServerMessage() {
        fillUploadForm()
        // A token the server no longer knows: it refuses the upload with its JSON error message.
        app.tokenManager.setAccessToken("kedaluwarsa")
        compose.onNodeWithText("Upload").performClick()
        assertEquals("Upload gagal: Login atau daftar diperlukan", waitForToast())
        compose.onNodeWithText("Proses Upload").assertDoesNotExist()
    }
}
