package marketplace.x.cod

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import marketplace.x.cod.data.remot.ApiDataService
import marketplace.x.cod.login.data.AuthRepository
import marketplace.x.cod.utils.AuthError
import marketplace.x.cod.utils.HasilData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** AuthRepository.login's failure branches against a tiny server that answers with a set status and body. */
@RunWith(AndroidJUnit4::class)
class AuthRepositoryTest {
    @Test
    fun rejectedAndFailedLoginsMapToTheirErrors() {
        var status = 200
        var body = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val services = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiDataService::class.java)
        val repo = AuthRepository(services, app.tokenManager, app.tokenStorage)
        fun login(s: Int, b: String, daftar: Boolean = false): Any? {
            status = s; body = b
            return (runBlocking { repo.login("budi_santoso", "rahasia123", daftar) } as HasilData.Failure).exception
        }

        // 2xx with success=false has no error body to read.
        assertEquals(AuthError.Unauthorized("Gagal membaca pesan kesalahan"),
            login(200, """{"success":false,"message":"Ditolak","data":{"token":"t","refresh_token":"r"}}"""))
        assertEquals(AuthError.Unauthorized("Username sudah digunakan"),
            login(409, """{"success":false,"message":"Username sudah digunakan"}""", daftar = true))
        assertEquals(AuthError.Unauthorized("Terjadi kesalahan"), login(500, """{"success":false}"""))
        assertEquals(AuthError.Unauthorized("Gagal membaca pesan kesalahan"), login(502, "Bad Gateway"))
        server.stop(0)
        assertEquals(AuthError.NetworkError, login(200, ""))
        assertNull(app.tokenManager.accessToken.value)
        assertEquals("", app.tokenStorage.getRefreshToken())
    }
}
