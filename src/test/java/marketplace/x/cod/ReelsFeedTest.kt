/*
 * Runs MainActivity against the local API server and checks the Home feed in three ways: by what
 * shows on screen, by what the server records, and by what is drawn. Some helpers read past the
 * semantics tree. layout gets a text's layout input to see its line limit and style. pixel draws
 * the whole window into a bitmap with native graphics to read a colour. players walks the view
 * tree for each PlayerView's player. Some tests step the main clock by hand to tell taps from
 * double taps and to catch a short animation. A second class seeds the server with an empty file
 * to cover the empty feed.
 */
package marketplace.x.cod

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import apiserver.ApiServer
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import marketplace.x.cod.comment.model.CommentRequest
import marketplace.x.cod.etc.formatDateLegacy
import marketplace.x.cod.video.DashVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

private const val RED = 0xffff0000.toInt()
private const val WHITE = 0xffffffff.toInt()

/** The Home feed, its player, like, follow, comment and report controls. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReelsFeedTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    // onNode requires exactly one match, so this fails if more than one node on screen can scroll
    // to an index.
    private val pager get() = compose.onNode(hasScrollToIndexAction())
    private fun text(t: String) = compose.onNodeWithText(t)
    private fun icon(d: String) = compose.onNodeWithContentDescription(d)
    // Waits up to 10 s for any node whose text equals t exactly.
    private fun waitFor(t: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(t).fetchSemanticsNodes().isNotEmpty() }
    // Reads the server's current view of a video: the first 20 of page 1, then the one with this
    // id. It throws if the id is not among them.
    private fun serverVideo(id: String) = runBlocking { app.apiAuthServices.getVideos("", 1, 20) }.data.videos.first { it.id == id }

    // GetTextLayoutResult fills the list with the node's current layout; its input holds maxLines
    // and the text style, which the semantics tree does not expose.
    private fun layout(t: String) = mutableListOf<TextLayoutResult>()
        .also { text(t).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0].layoutInput

    /** The colour drawn at a point of the window (Robolectric's native graphics). */
    private fun pixel(at: Offset): Int {
        val v = compose.activity.window.decorView
        // A fresh bitmap on every call, so the colour reflects the window as laid out now; the
        // point must lie inside the window or getPixel throws.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        return b.getPixel(at.x.toInt(), at.y.toInt())
    }
    private fun pixel(d: String) = pixel(icon(d).fetchSemanticsNode().boundsInWindow.center)

    // Depth first, in child order, so the current page's player comes before the next page's; a
    // PlayerView without a player throws at the !!.
    private fun players(v: View = compose.activity.window.decorView): List<Player> = when (v) {
        is PlayerView -> listOf(v.player!!)
        is ViewGroup -> (0 until v.childCount).flatMap { players(v.getChildAt(it)) }
        else -> emptyList()
    }
    private val Player.uri get() = currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun feedShowsVideosExpandsTextHighlightsTabAndLoadsNextPage() {
        waitFor("@budi_santoso")
        listOf("Martabak manis keju", "2", "1").forEach { text(it).assertExists() }
        text(formatDateLegacy("2025-01-18T20:15:00Z")).assertTextContains("Jan 2025", substring = true)
        val desc = "Jajanan malam favorit keluarga"
        // The description starts clamped to two lines, and a tap lifts the limit.
        assertEquals(2, layout(desc).maxLines)
        text(desc).performClick()
        assertEquals(Int.MAX_VALUE, layout(desc).maxLines)

        // Weight and colour of the tab label as laid out.
        fun tab(t: String) = layout(t).style.let { it.fontWeight to it.color }
        assertEquals(FontWeight.Normal to Color.Gray, tab("Mengikuti"))
        text("Mengikuti").performClick()
        assertEquals(FontWeight.Bold to Color.White, tab("Mengikuti"))
        assertEquals(FontWeight.Normal to Color.Gray, tab("Untuk Anda"))

        // Page 1 has 10 videos; on the 9th the next page is asked for and its 3 videos follow.
        pager.performScrollToIndex(8)
        // Index 12 exists only once page 2 has arrived (10 + 3 items, indices 0 to 12), so the
        // scroll is retried until it succeeds.
        compose.waitUntil(10_000) { runCatching { pager.performScrollToIndex(12) }.isSuccess }
        waitFor("Nasi goreng kampung")
    }

    @Test
    fun playerPlaysCurrentPageTapTogglesDoubleTapLikesWithHeart() {
        login()
        waitFor("@budi_santoso")
        // single() also checks that exactly one player exists at the start.
        val first = players().single()
        assertEquals("http://127.0.0.1:8089/media/v13/manifest.mpd", first.uri)
        assertEquals(MimeTypes.APPLICATION_MPD, first.currentMediaItem!!.localConfiguration!!.mimeType)
        assertEquals(true, first.playWhenReady)

        // A single tap is known once the double-tap time has passed.
        pager.performTouchInput { click() }
        // The test clock, not real time, so the wait is exact.
        compose.mainClock.advanceTimeBy(500)
        assertEquals(false, first.playWhenReady)
        // The Play/Pause icon shows only while paused.
        icon("Play/Pause").assertExists()
        pager.performTouchInput { click() }
        compose.mainClock.advanceTimeBy(500)
        assertEquals(true, first.playWhenReady)
        icon("Play/Pause").assertDoesNotExist()

        // The heart (50 dp) shows at the tap point, then removes itself; the video is liked.
        compose.mainClock.autoAdvance = false
        val tap = Offset(60f, 100f)
        // The sampled point lies 25 dp right of and below the tap, converted to pixels by the
        // density; at density 2 that is (110, 150).
        val heart = tap + Offset(25f, 25f) * compose.density.density
        pager.performTouchInput { doubleClick(tap) }
        compose.mainClock.advanceTimeByFrame()
        // Two frames, so the double tap is handled and the heart is then drawn.
        compose.mainClock.advanceTimeByFrame()
        assertEquals(RED, pixel(heart))
        compose.mainClock.advanceTimeBy(1000)
        assertNotEquals(RED, pixel(heart))
        compose.mainClock.autoAdvance = true
        // The like reaches the server asynchronously, so the test polls until it is recorded.
        compose.waitUntil(10_000) { serverVideo("v13").is_liked }
        // A second double tap toggles the like back off.
        pager.performTouchInput { doubleClick(tap) }
        compose.waitUntil(10_000) { !serverVideo("v13").is_liked }

        // Held past half way to the next page: that page plays, the one left pauses.
        pager.performTouchInput { down(center); moveBy(Offset(0f, -height * 0.7f)) }
        compose.waitForIdle()
        // Pairs of video id and playWhenReady, in view-tree order.
        assertEquals(listOf("v13" to false, "v12" to true), players().map { it.uri.split("/")[4] to it.playWhenReady })
    }

    @Test
    fun playerTakesANewVideoUrlPlaysItAndTapsReachIt() {
        val video = mutableStateOf(serverVideo("v13"))
        // Replaces MainActivity's content with only the player, so taps land on it directly.
        compose.runOnUiThread { compose.activity.setContent { DashVideoPlayer(video.value, true) } }
        compose.waitForIdle()
        // Each tap is followed by 500 ms, so it is read as a single tap.
        fun tap() { compose.onRoot().performTouchInput { click() }; compose.mainClock.advanceTimeBy(500) }
        val first = players().single()
        tap()
        assertEquals(false, first.playWhenReady)
        // Changing the state recomposes the player with v12's data.
        video.value = serverVideo("v12")
        compose.waitForIdle()
        val second = players().single()
        assertEquals("http://127.0.0.1:8089/media/v12/manifest.mpd", second.uri)
        // The new video plays even though the previous one had been paused by a tap.
        assertEquals(true, second.playWhenReady)
        tap()
        assertEquals(false, second.playWhenReady)
    }

    @Test
    fun likeTurnsRedAndIsRecordedSecondTapUnlikes() {
        login()
        waitFor("@budi_santoso")
        assertEquals(WHITE, pixel("Like"))
        icon("Like").performClick()
        // The heart turns red at once, before the server has answered.
        assertEquals(RED, pixel("Like"))
        compose.waitUntil(10_000) { serverVideo("v13").is_liked }
        // Like counts go 2, 3, then back to 2.
        assertEquals(3, serverVideo("v13").likes_count)
        icon("Like").performClick()
        assertEquals(WHITE, pixel("Like"))
        compose.waitUntil(10_000) { !serverVideo("v13").is_liked }
        assertEquals(2, serverVideo("v13").likes_count)
    }

    @Test
    fun followBadgeFollowsTheAuthorAndGoes() {
        login()
        waitFor("@budi_santoso")
        // Following oneself is refused (400): the badge comes back.
        icon("Follow").performClick()
        // Polls for the badge to come back after the refusal.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Follow").fetchSemanticsNodes().isNotEmpty() }
        pager.performScrollToIndex(1)
        waitFor("@andi99")
        icon("Follow").performClick()
        // On the next author the badge goes at once, before the server confirms.
        icon("Follow").assertDoesNotExist()
        // The follow is confirmed on the server for user u3.
        compose.waitUntil(10_000) { runBlocking { app.apiAuthServices.getUser("u3") }.data.is_followed }
    }

    @Test
    fun commentSheetPagesCommentsPostsOnTopAndToastsFailure() {
        login()
        // The 11 new comments join the one already on v13, making 12; "komentar 10" is the newest,
        // so it shows on page 1.
        runBlocking { repeat(11) { app.apiAuthServices.postComment("v13", CommentRequest("komentar $it")) } }
        waitFor("@budi_santoso")
        icon("Comment").performClick()
        waitFor("komentar 10")
        text("Tulis komentar...").assertExists()
        // The sheet's own 40 x 4 dp drag handle (with 8 dp above and below), which can dismiss it.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.Dismiss))
            .assertWidthIsEqualTo(40.dp).assertHeightIsEqualTo(20.dp)
        // 10 comments a page: the 12th (the seeded one) comes with page 2, once the list end shows.
        val list = compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isDialog()))
        list.performScrollToIndex(9)
        // Index 11 exists only after page 2 has loaded.
        compose.waitUntil(10_000) { runCatching { list.performScrollToIndex(11) }.isSuccess }
        text("Mantap, jadi lapar").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("Komentar baru")
        icon("Kirim").performClick()
        compose.waitUntil(10_000) {
            // Retried until the top item reads the new comment, since the post and the list update
            // are asynchronous.
            runCatching { list.performScrollToIndex(0).onChildren()[1].assertTextEquals("Komentar baru") }.isSuccess
        }

        // From here on, requests go out without a token.
        app.tokenManager.clearAccessToken()
        compose.onNode(hasSetTextAction()).performTextInput("Lagi")
        icon("Kirim").performClick()
        // Logged out, the post is refused (401); the toast shows the failure's message.
        compose.waitUntil(10_000) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() == "Gagal mengirim komentar" }
    }

    @Test
    fun reportSheetOpensAndBatalClosesIt() {
        waitFor("@budi_santoso")
        // The Report icon opens the report sheet.
        icon("Report").performClick()
        text("Laporkan video").assertExists()
        text("Spam").assertExists()
        // Batal closes the sheet without a report.
        text("Batal").performClick()
        text("Laporkan video").assertDoesNotExist()
    }
}

/** The Home feed with an API stand-in that has no videos. */
@RunWith(AndroidJUnit4::class)
class ReelsEmptyFeedTest {
    @get:Rule(order = 0)
    val api = object : ExternalResource() {
        lateinit var server: ApiServer
        // The seed file holds only an empty JSON object, so the server starts with no videos.
        override fun before() { server = ApiServer.start(8089, Files.writeString(Files.createTempFile("seed", ".json"), "{}")) }
        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun noVideosShowsEmptyText() {
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("Belum ada Video upload sekarang").fetchSemanticsNodes().isNotEmpty()
        }
        // An empty feed shows no pager at all.
        compose.onAllNodes(hasScrollToIndexAction()).assertCountEquals(0)
    }
}
