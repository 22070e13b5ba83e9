package marketplace.x.cod

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import marketplace.x.cod.data.remot.ApiDataService
import marketplace.x.cod.login.data.AuthRepository
import marketplace.x.cod.login.data.AuthViewModel
import marketplace.x.cod.utils.AuthError
import marketplace.x.cod.utils.HasilData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** AuthRepository.login's failure branches and AuthViewModel's name checks, against tiny servers. */
@RunWith(AndroidJUnit4::class)
class AuthRepositoryTest {
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /**
     * The base URL ends with /api/ so Retrofit's relative paths resolve under it. The port is
     * whichever free port the OS gave the server.
     */
    private fun repository(server: HttpServer) = AuthRepository(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiDataService::class.java),
        app.tokenManager, app.tokenStorage)

    /** A server on a free port that answers every request with the status and body [answer] gives. */
    private fun serve(answer: () -> Pair<Int, String>) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context "/" matches every path, so every endpoint the repository calls gets the same
        // answer.
        createContext("/") { ex ->
            val (status, body) = answer()
            val bytes = body.toByteArray()
            // A length of -1 tells the JDK server to send no body, which is used for an empty
            // answer. Otherwise the exact byte count is announced.
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @Test
    fun rejectedAndFailedLoginsMapToTheirErrors() {
        // The handler reads these vars on every request, so the local login helper changes the
        // answer just by assigning them.
        var status = 200
        var body = ""
        val server = serve { status to body }
        val repo = repository(server)
        fun login(s: Int, b: String, daftar: Boolean = false): Any? {
            status = s; body = b
            // Every call here is expected to fail. The cast throws if the repository returns
            // anything other than HasilData.Failure.
            return (runBlocking { repo.login("budi_santoso", "rahasia123", daftar) } as HasilData.Failure).exception
        }

        // 2xx with success=false carries its message in the body.
        assertEquals(AuthError.Unauthorized("Ditolak"),
            login(200, """{"success":false,"message":"Ditolak","data":{"token":"t","refresh_token":"r"}}"""))
        assertEquals(AuthError.Unauthorized("Username sudah digunakan"),
            login(409, """{"success":false,"message":"Username sudah digunakan"}""", daftar = true))
        // A failure status with no message falls back to a fixed text, and a body that is not JSON
        // falls back to the parse-error text.
        assertEquals(AuthError.Unauthorized("Terjadi kesalahan"), login(500, """{"success":false}"""))
        assertEquals(AuthError.Unauthorized("Gagal membaca pesan kesalahan"), login(502, "Bad Gateway"))
        // With the server stopped, the connection itself fails. That maps to NetworkError, not to
        // an Unauthorized message.
        server.stop(0)
        assertEquals(AuthError.NetworkError, login(200, ""))
        // No failure above stored a token: memory holds null and storage reads back an empty
        // refresh token.
        assertNull(app.tokenManager.accessToken.value)
        assertEquals("", app.tokenStorage.getRefreshToken())
    }

    @Test
    fun sameNameIsCheckedAgainAfterReset() {
        var checks = 0
        // checks counts requests, so a second check that reused a cached answer would leave it at
        // 1.
        val server = serve { checks++; 200 to """{"success":true,"data":{"available":true},"message":""}""" }
        val vm = AuthViewModel(repository(server))
        fun type(name: String) {
            vm.setUsername(name)
            // Advances the paused main looper 500 ms so the name check fires, then polls until the
            // answer lands or 10 s pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val end = System.currentTimeMillis() + 10_000
            while (vm.nameState.value.message != "Username tersedia" && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        type("budi")
        // resetData must clear the message and forget the last checked name. The second check of
        // the same name below proves this.
        vm.resetData()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("", vm.nameState.value.message)
        type("budi")
        assertEquals(2, checks)
        assertEquals("Username tersedia", vm.nameState.value.message)
        server.stop(0)
    }
}
