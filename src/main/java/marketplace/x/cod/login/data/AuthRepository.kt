/*
 * Wraps the API's username check, login and register calls, turning HTTP responses and exceptions
 * into local result values with Indonesian messages. After a successful login or register, the
 * access token is handed to TokenManager and the refresh token is saved to TokenStorage before
 * Success is returned, so both are stored by the time the caller sees the result. Coroutine
 * cancellation is rethrown rather than turned into a failure.
 */
package marketplace.x.cod.login.data

import android.util.Log
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import marketplace.x.cod.data.remot.ApiDataService
import marketplace.x.cod.login.manager.TokenManager
import marketplace.x.cod.login.manager.TokenStorage
import marketplace.x.cod.login.model.AuthResponse
import marketplace.x.cod.login.model.CekNameDataResponse
import marketplace.x.cod.login.model.CekNameResponse
import marketplace.x.cod.login.model.LoginRequest
import marketplace.x.cod.utils.AuthError
import marketplace.x.cod.utils.HasilData
import org.json.JSONObject

class AuthRepository @Inject constructor(
    private val services: ApiDataService,
    private val tokenManager: TokenManager,
    private val tokenStorage : TokenStorage
){
    /**
     * Throws only when cancelled. Every failure path returns available=false with a local message, and a
     * successful body also has its message replaced.
     */
    suspend fun cekName(username: String): CekNameResponse {
        try {
            val response = services.cekName(username)
            if (response.isSuccessful) {
                val data = response.body()

                return if (data != null) {
                    if (data.data.available) {
                        data.copy(message = "Username tersedia")
                    } else {
                        data.copy(message = "Username tidak tersedia")
                    }
                } else {
                    // A 2xx response with no body is reported as an unavailable name, not as an
                    // error.
                    CekNameResponse(false,CekNameDataResponse(false),"Username tidak tersedia")
                }
            } else {
                return CekNameResponse(false,CekNameDataResponse(false),"Terjadi kesalahan saat cek username")
            }
        } catch (e: IOException) {
            return CekNameResponse(false,CekNameDataResponse(false),"Gagal terhubung ke server")
        } catch (e: Exception) {
            // CancellationException is not an IOException, so it lands in this general catch and
            // must be rethrown for coroutine cancellation to propagate.
            if (e is CancellationException) throw e
            Log.e("AuthRepository", "cekName failed", e)
            return CekNameResponse(false,CekNameDataResponse(false),"Kesalahan tidak diketahui")
        }
    }

    /**
     * isDaftar picks register instead of login. Both calls take the same request and are handled
     * the same way afterwards.
     */
    suspend fun login(username: String, password: String,isDaftar: Boolean): HasilData<AuthResponse> {
        return try {
            val request = LoginRequest(username, password)

            val response = when(isDaftar) {
                true -> services.register(request)
                false -> services.login(request)
            }

            // Success needs both a 2xx status and a body whose success flag is true, so a 2xx
            // refusal falls through to the failure branch.
            if (response.isSuccessful && response.body()?.success == true) {
                // The body is non-null here because the check above compared its success flag to
                // true.
                val data = response.body()!!
                tokenManager.setAccessToken(data.data.token)
                tokenStorage.saveRefreshToken(data.data.refresh_token)
                HasilData.Success(data)
            } else {
                // Reading the error body may fail with an IOException, which counts as a network error
                val errorBody = response.errorBody()?.string()
                // A 2xx refusal carries its message in the body.
                val errorMessage = response.body()?.message ?: try {
                    // A null error body becomes "", which JSONObject rejects, giving the fallback
                    // message. A JSON body without a message key gives "Terjadi kesalahan".
                    JSONObject(errorBody ?: "").optString("message", "Terjadi kesalahan")
                } catch (e: Exception) {
                    "Gagal membaca pesan kesalahan"
                }
                // Every refusal is mapped to Unauthorized, whatever its status code.
                HasilData.Failure(AuthError.Unauthorized(errorMessage))
            }
        } catch (e: IOException) {
            HasilData.Failure(AuthError.NetworkError)
        } catch (e: Exception) {
            // Same rethrow as in cekName.
            if (e is CancellationException) throw e
            HasilData.Failure(AuthError.Unknown("Terjadi kesalahan tak terduga"))
        }
    }
}
