/*
 * Walks the settings screen reached from the profile drawer, and the policy links in the login
 * sheet. Each policy page must show its title and load its address into a WebView. The WebView is
 * found by walking the view tree, and its address is read through Robolectric's shadow. Navigation
 * back always goes through back(), so two presses in a row are not dropped.
 */
package marketplace.x.cod

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import marketplace.x.cod.utils.AppConstant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** safePopBackStack drops a back within 500 ms (wall clock) of the last one. */
    private fun back() {
        // A real sleep, since the compose test clock does not move the wall clock; it leaves 100
        // ms beyond the 500 ms window.
        Thread.sleep(600)
        compose.onNodeWithContentDescription("Kembali").performClick()
    }

    /**
     * The first WebView, depth first, or null when the tree has none.
     */
    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::webView)

    @Test
    fun drawerOpensSettingsWithPolicyPagesAndBack() {
        login()
        compose.onNodeWithContentDescription("Profile").performClick()
        // Waits until the profile has loaded, so the Menu button is there.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Budi Santoso").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Pengaturan").performClick()
        // The settings screen shows the app name.
        compose.onNodeWithText(AppConstant.APP_NAME).assertExists()
        // Each policy page opens in the WebView screen with its title and address.
        for ((title, url) in listOf(
            "Kebijakan Privasi" to AppConstant.URL_KEBIJAKAN_PRIVASI,
            "Kebijakan Pengguna" to AppConstant.URL_KEBIJAKAN_PENGGUNA
        )) {
            compose.onNodeWithText(title).performClick()
            // The settings title is gone, so the policy screen has replaced it.
            compose.onNodeWithText("Pengaturan").assertDoesNotExist()
            compose.onNodeWithText(title).assertExists()
            // The address loaded into the WebView must be the policy's URL.
            assertEquals(url, shadowOf(webView(compose.activity.window.decorView)).lastLoadedUrl)
            back()
            // Back returns to settings, ready for the next policy.
            compose.onNodeWithText(AppConstant.APP_NAME).assertExists()
        }
        // The last back leaves settings for the profile.
        back()
        compose.onNodeWithText("Budi Santoso").assertExists()
    }

    /** Native graphics lay the text out for real, so a tap lands on the link's words. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loginSheetPolicyLinksOpenTheirPages() {
        for ((title, url) in listOf(
            "Kebijakan Privasi" to AppConstant.URL_KEBIJAKAN_PRIVASI,
            "Kebijakan Pengguna" to AppConstant.URL_KEBIJAKAN_PENGGUNA
        )) {
            // Not logged in, so Profile shows the login sheet with the consent text.
            compose.onNodeWithContentDescription("Profile").performClick()
            val consent = compose.onNodeWithText("Dengan daftar", substring = true)
            val layout = mutableListOf<TextLayoutResult>()
            consent.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
            // Box of the third character of the title inside the consent text; if the title starts
            // at index 40, this is character 42. Its centre lies well inside the link's words.
            val word = layout[0].getBoundingBox(layout[0].layoutInput.text.indexOf(title) + 2)
            consent.performTouchInput { click(word.center) }
            compose.onNodeWithText(title).assertExists()
            assertEquals(url, shadowOf(webView(compose.activity.window.decorView)).lastLoadedUrl)
            back()
            // Back from the policy page lands on Home, so the next pass opens the login sheet
            // again.
            compose.onNodeWithContentDescription("Home").assertIsSelected()
        }
    }
}
