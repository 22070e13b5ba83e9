/*
 * Checks the Search tab against the local API server. The result grid loads ten a page as its end
 * shows, with each thumbnail fetched through the image rule. Pull to refresh goes back to page 1.
 * A query with no match shows the empty text. A matching result opens a player dialog, which its
 * button closes.
 */
package marketplace.x.cod

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val images = ImageRequests()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The single node on the tab that can scroll to an index is taken as the result grid.
     */
    private val grid get() = compose.onNode(hasScrollToIndexAction())

    /** Whether the grid holds an item at index i (and scrolls there if so). */
    private fun hasItem(i: Int) = runCatching { grid.performScrollToIndex(i) }.isSuccess

    /**
     * Unlike the profile test's version, this does not idle the compose rule before each check.
     */
    private fun waitFor(check: () -> Boolean) = compose.waitUntil(timeoutMillis = 10_000, check)

    @Test
    fun searchGridPagesRefreshesFindsAndOpensPlayer() {
        compose.onNodeWithContentDescription("Search").performClick()
        // 13 videos, 10 a page: showing the last item of page 1 loads page 2, each with its thumbnail.
        waitFor { hasItem(9) }
        // Index 9 is the last of page 1, and index 12 exists only after page 2 arrives.
        waitFor { hasItem(12) }
        // The check runs once the grid holds page 2, which is where v1's thumbnail is fetched.
        assertTrue("http://127.0.0.1:8089/media/v1/thumb.png" in images.data)

        // Pull to refresh starts again from page 1.
        grid.performScrollToIndex(0).performTouchInput { swipeDown() }
        // Waits until the grid has items again after the refresh.
        waitFor { grid.onChildren().fetchSemanticsNodes().isNotEmpty() }
        // Right after the refresh only page 1 is held, at indices 0 to 9.
        assertFalse(hasItem(10))

        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("zzz")
        // The IME action submits the query, and typing alone does not search.
        field.performImeAction()
        waitFor { compose.onAllNodesWithText("Belum ada Video terkait zzz").fetchSemanticsNodes().isNotEmpty() }

        // "batik" matches two videos, newest first; tapping one plays it in a dialog.
        field.performTextReplacement("batik")
        field.performImeAction()
        waitFor { hasItem(1) && !hasItem(2) } // showing the last also asks for a page 2, which is empty
        grid.onChildren().onFirst().performClick()
        compose.onNodeWithText("Kemeja batik pria").assertExists()
        compose.onNodeWithText("@sari.dewi").assertExists()
        // The button in the dialog that has no content description is taken as its close control.
        val close = hasAnyAncestor(isDialog()) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        compose.onNode(close).performClick()
        // Closing removes the whole dialog.
        compose.onNode(isDialog()).assertDoesNotExist()
    }
}
