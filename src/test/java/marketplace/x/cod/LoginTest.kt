package marketplace.x.cod

import android.os.Looper
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import marketplace.x.cod.login.model.LoginRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Login, register, logout and the stored session, as a user runs them from MainActivity. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    @get:Rule(order = 0)
    val api = ApiServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    /**
     * The register link's exact label. It is used both to open the register form and to tell
     * whether the sheet is still showing.
     */
    private val daftar = "Belum punya akun? Daftar di sini"

    /** The name check runs once typing has been still for 500 ms of the paused main looper's clock. */
    private fun typeName(name: String, result: String) {
        compose.onNodeWithText("Username").performTextInput(name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor(result)
    }

    /** Idles the UI (and so the main looper, where network results arrive) before each check. */
    private fun until(check: () -> Boolean) = compose.waitUntil(10_000) { compose.runOnIdle(check) }

    /**
     * Waits up to 10 s for at least one node with exactly this text.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The sheet counts as gone only when neither the register link nor the login link is found,
     * whichever mode it was in.
     */
    private fun waitSheetGone() = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(daftar).fetchSemanticsNodes().isEmpty() &&
            compose.onAllNodesWithText("Sudah punya akun? Login di sini").fetchSemanticsNodes().isEmpty()
    }

    private fun assertTokensStored() {
        // Tokens must be non-blank in both places, in memory and in storage.
        assertTrue(!app.tokenManager.accessToken.value.isNullOrBlank())
        assertTrue(!app.tokenStorage.getRefreshToken().isNullOrBlank())
    }

    @Test
    fun loginFiltersInputToastsRejectionAndStoresTokens() {
        compose.onNodeWithContentDescription("Add").performClick()
        // The field filters input as it is typed: upper-case letters are lowered and the ! is
        // dropped.
        compose.onNodeWithText("Username").performTextInput("Budi_Santoso!")
        compose.onNodeWithText("Username").assertTextEquals("Username", "budi_santoso")
        // Showing the password lets the next assertion read the real text rather than a masked
        // one.
        compose.onNodeWithContentDescription("Show password").performClick()
        compose.onNodeWithText("Password").performTextInput("salah#pass@$12345")
        // The # is dropped and the rest is cut to 12 characters, so 16 kept characters lose their
        // last four, 2345.
        compose.onNodeWithText("Password").assertTextEquals("Password", "salahpass@$1")
        compose.onNodeWithText("Login").performClick()
        // A wrong password is reported by a toast and leaves the sheet open for a second try.
        until { ShadowToast.getTextOfLatestToast() == "Username atau password salah" }
        compose.onNodeWithText("Password").performTextClearance()
        compose.onNodeWithText("Password").performTextInput("rahasia123")
        compose.onNodeWithText("Login").performClick()
        waitSheetGone()
        assertTokensStored()
    }

    @Test
    fun registerChecksUsernameAndCreatesAccount() {
        compose.onNodeWithContentDescription("Profile").performClick()
        compose.onNodeWithText(daftar).performClick()
        // A taken name shows Username tidak tersedia and keeps Buat Akun disabled even once a
        // password is entered.
        typeName("sari.dewi", "Username tidak tersedia")
        compose.onNodeWithText("Password").performTextInput("rahasia123")
        compose.onNodeWithText("Buat Akun").assertIsNotEnabled()
        // Clearing first makes the new name replace the old one rather than append to it.
        compose.onNodeWithText("Username").performTextClearance()
        typeName("pengguna_baru", "Username tersedia")
        compose.onNodeWithText("Buat Akun").performClick()
        waitSheetGone()
        assertTokensStored()
    }

    @Test
    fun logoutFromDrawerClearsTokensAndShowsHome() {
        login()
        compose.onNodeWithContentDescription("Profile").performClick()
        waitFor("@budi_santoso")
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Keluar").performClick()
        // The empty refresh token is polled for, since storage may be cleared after the click
        // returns.
        until { app.tokenStorage.getRefreshToken().isNullOrEmpty() }
        assertTrue(app.tokenManager.accessToken.value.isNullOrBlank())
        assertNull(app.tokenManager.getAccessToken())
        // Logout also brings the bottom bar back to Home.
        compose.onNodeWithContentDescription("Home").assertIsSelected()
    }

    /**
     * A restart runs MyApplication.onCreate with the refresh token saved by an earlier run; the
     * Application Robolectric built for this test started with none, so its own start path is run
     * again here, as a restarted process does, before the profile is opened.
     */
    @Test
    fun storedRefreshTokenLogsInAtStartAndCallsCarryIt() {
        // A refresh token from a direct API call, obtained without touching the app's stores.
        val old = runBlocking { app.apiAuthServices.login(LoginRequest("budi_santoso", "rahasia123")) }
            .body()!!.data.refresh_token
        // Saved where an earlier run would have left it, under refresh_token in mp_auth_prefs.
        // commit writes it before onCreate reads it.
        app.getSharedPreferences("mp_auth_prefs", 0).edit().putString("refresh_token", old).commit()
        app.onCreate()
        until { !app.tokenManager.accessToken.value.isNullOrBlank() }
        // The start-up refresh stores a new refresh token, so the stored one must now differ from
        // old.
        assertNotEquals(old, app.tokenStorage.getRefreshToken())
        compose.onNodeWithContentDescription("Profile").performClick()
        waitFor("@budi_santoso")
        // No register link means the auth sheet never opened, so the profile was reached as a
        // logged-in user.
        assertEquals(0, compose.onAllNodesWithText(daftar).fetchSemanticsNodes().size)
    }
}
