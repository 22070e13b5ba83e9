package marketplace.x.cod

import androidx.core.os.bundleOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyNotDefined
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import apiserver.ApiServer
import kotlinx.coroutines.runBlocking
import marketplace.x.cod.user.data.MeViewModel
import marketplace.x.cod.user.data.UserViewModel
import marketplace.x.cod.utils.HasilData
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ProfileTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val images = ImageRequests()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /** Idles the main looper too, where view model coroutines resume. */
    private fun waitFor(check: () -> Boolean) = compose.waitUntil(timeoutMillis = 10_000) { compose.waitForIdle(); check() }

    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private val list get() = compose.onNode(hasScrollToIndexAction())

    /** Whether the profile list holds an item at index i (and scrolls there if so). */
    private fun hasItem(i: Int) = runCatching { list.performScrollToIndex(i) }.isSuccess

    /** Uploads a video as the logged-in user; gives its thumbnail address. */
    private fun upload() = runBlocking {
        val file = MultipartBody.Part.createFormData("video", "v.mp4", "x".toRequestBody())
        app.apiAuthServices.uploadVideo(file, "t".toRequestBody(), "".toRequestBody()).body()!!.data.thumbnail_url
    }

    private fun openProfile() {
        login()
        compose.onNodeWithContentDescription("Profile").performClick()
        waitForText("Budi Santoso")
    }

    @Test
    fun profileShowsHeaderAndOwnVideosPagesAndRefreshes() {
        login()
        repeat(8) { upload() } // 13 own videos, two pages
        openProfile()
        listOf("@budi_santoso", "Suka masak dan jalan-jalan").forEach { compose.onNodeWithText(it).assertExists() }
        // Each count stands above its label.
        fun x(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.center.x
        mapOf("1" to "Mengikuti", "2" to "Pengikut", "13" to "Video").forEach { (n, label) -> assertEquals(x(label), x(n), 1f) }
        // Rows of three after the refresh indicator and the header: page 1 fills rows 2..5; showing
        // the last loads page 2, whose last video (the oldest, v1) is alone in row 6.
        waitFor { hasItem(5) }
        waitFor { hasItem(6) }
        waitFor { "http://127.0.0.1:8089/media/v1/thumb.png" in images.data }
        assertFalse(images.data.any { "/v12/" in it.toString() }) // another user's

        // Pull to refresh reloads the header and page 1, which now starts with a new upload.
        val newest = upload()
        list.performScrollToIndex(0).performTouchInput { swipeDown() }
        waitForText("14")
        waitFor { newest in images.data }
    }

    @Test
    fun profileFailuresShowRetryOrLoginNeeded() {
        api.server.stop()
        app.tokenManager.setAccessToken("unknown-token")
        compose.onNodeWithContentDescription("Profile").performClick()
        waitForText("Coba lagi")
        // Retry asks again; the server now answers, but does not know the token: 401.
        api.server = ApiServer.start(8089)
        compose.onNodeWithText("Coba lagi").performClick()
        waitForText("Login Dibutuhkan")
    }

    @Test
    fun avatarSheetChangesAvatar() {
        openProfile()
        val avatar = hasClickAction() and keyNotDefined(SemanticsProperties.Text) and
            keyNotDefined(SemanticsProperties.ContentDescription) and keyNotDefined(SemanticsProperties.Role)
        compose.onNode(avatar).performClick()
        compose.onNodeWithText("Pilih Avatar").assertExists()
        assertEquals(11, compose.onAllNodes(hasContentDescription("Avatar ", substring = true)).fetchSemanticsNodes().size)
        val shown = images.data.size
        compose.onNodeWithContentDescription("Avatar 2").performClick()
        compose.onNodeWithText("Pilih Avatar").assertDoesNotExist()
        val url = "https://assets.example/avatar/2.jpg"
        waitFor { url in images.data.drop(shown) } // the header's new image
        assertEquals(url, runBlocking { app.apiAuthServices.getMe() }.data.avatar)

        // A refused update (403: another user's avatar) keeps the user as it was and sets the error.
        val me = ViewModelProvider(compose.activity)[MeViewModel::class.java]
        waitFor { me.state.value is HasilData.Success }
        me.updateAvatar("u2", "https://assets.example/avatar/3.jpg")
        waitFor { me.errorMessage.value != null }
        assertEquals("Update failed", me.errorMessage.value)
        assertEquals(url, (me.state.value as HasilData.Success).data.data.avatar)
    }

    @Test
    fun userViewModelLoadsUserOfSavedId() {
        val activity = compose.activity
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("id" to "u2"))
        }
        val user = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[UserViewModel::class.java]
        waitFor { user.state.value is HasilData.Success }
        with((user.state.value as HasilData.Success).data.data) {
            assertEquals(listOf("sari.dewi", "Sari Dewi", "4"), listOf(username, display_name, videos_count.toString()))
        }
    }
}
