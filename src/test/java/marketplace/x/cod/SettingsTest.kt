package marketplace.x.cod

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import marketplace.x.cod.utils.AppConstant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** safePopBackStack drops a back within 500 ms (wall clock) of the last one. */
    private fun back() {
        Thread.sleep(600)
        compose.onNodeWithContentDescription("Kembali").performClick()
    }

    @Test
    fun drawerOpensSettingsWithPolicyPagesAndBack() {
        login()
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Budi Santoso").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Pengaturan").performClick()
        compose.onNodeWithText(AppConstant.APP_NAME).assertExists()
        // Each policy page opens in the WebView screen with its title and address.
        for ((title, url) in listOf(
            "Kebijakan Privasi" to AppConstant.URL_KEBIJAKAN_PRIVASI,
            "Kebijakan Pengguna" to AppConstant.URL_KEBIJAKAN_PENGGUNA
        )) {
            compose.onNodeWithText(title).performClick()
            compose.onNodeWithText("Pengaturan").assertDoesNotExist()
            compose.onNodeWithText(title).assertExists()
            fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)
            assertEquals(url, shadowOf(find(compose.activity.window.decorView)).lastLoadedUrl)
            back()
            compose.onNodeWithText(AppConstant.APP_NAME).assertExists()
        }
        back()
        compose.onNodeWithText("Budi Santoso").assertExists()
    }
}
