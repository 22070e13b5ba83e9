/*
 * Launches MainActivity with the API rule wrapped around it (order 0 runs first), then checks the
 * start screen: the Home tab is selected, the Search, Add and Profile tabs exist, and the feed's
 * "Untuk Anda" label shows.
 */
package marketplace.x.cod

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    /**
     * The lower order makes this the outer rule, so it is set up before the activity launches and
     * torn down after it.
     */
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsHomeWithBottomBarAndFeed() {
        compose.onNodeWithContentDescription("Home").assertIsSelected()
        listOf("Search", "Add", "Profile").forEach { compose.onNodeWithContentDescription(it).assertExists() }
        compose.onNodeWithText("Untuk Anda").assertExists()
    }
}
