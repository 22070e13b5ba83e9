/*
 * Loads user profiles and updates avatars through the injected API service. Profile reads go
 * through safeProfileApiCall, which turns thrown errors into HasilData.Failure values, while the
 * avatar update reports through a Kotlin Result instead.
 */
package marketplace.x.cod.user.data

import java.io.IOException
import javax.inject.Inject
import marketplace.x.cod.data.remot.ApiDataService
import marketplace.x.cod.user.model.UpdateAvatarRequest
import marketplace.x.cod.user.model.UseDataResponse
import marketplace.x.cod.user.model.UserModel
import marketplace.x.cod.utils.AuthError
import marketplace.x.cod.utils.HasilData
import retrofit2.HttpException

class UserRepository @Inject constructor(
    private val service : ApiDataService
){
    suspend fun getUser(userId : String) : HasilData<UseDataResponse>{
        return safeProfileApiCall {
            service.getUser(userId)
        }

    }

    suspend fun getMe() : HasilData<UseDataResponse>{
        return safeProfileApiCall {
            service.getMe()
        }
    }

    suspend fun updateAvatar(userId : String, avatarUrl : String) : Result<UserModel>{
        return try {
            val response = service.updateAvatar(userId, UpdateAvatarRequest(avatarUrl))
            // Success needs both a 2xx HTTP status and a body whose success flag is true; a null
            // body counts as failure.
            if (response.isSuccessful && response.body()?.success == true) {
                // Even when success is true, a missing data field gives a failure carrying the
                // server message or the default text.
                response.body()?.data?.let { user ->
                    Result.success(user)
                } ?: Result.failure(Exception(response.body()?.message ?: "Update failed"))
            } else {
                Result.failure(Exception(response.body()?.message ?: "Update failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}

/**
 * HttpException and IOException must be caught before the general Exception, or every error would
 * fall into the unknown case.
 */
suspend  fun <T> safeProfileApiCall(apiCall : suspend () -> T) : HasilData<T> {
    return try {
        HasilData.Success(apiCall())
    }catch (e : HttpException){
        // Only HTTP 401 maps to Unauthorized; a 404 or 500, for example, gives the generic profile
        // error.
        if (e.code() == 401){
            HasilData.Failure(exception = AuthError.Unauthorized())
        } else {
            HasilData.Failure(exception = AuthError.Unknown("Terjadi kesalahan mendapatkan profile"))
        }
    }catch (e: IOException){
        HasilData.Failure(exception = AuthError.NetworkError)
    }catch (e : Exception){
        HasilData.Failure(exception = AuthError.Unknown("Kesalahan tidak diketahui."))
    }
}
