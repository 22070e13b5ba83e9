package marketplace.x.cod.user.data

import javax.inject.Inject
import marketplace.x.cod.data.remot.ApiDataService
import marketplace.x.cod.user.model.UpdateAvatarRequest
import marketplace.x.cod.user.model.UseDataResponse
import marketplace.x.cod.user.model.UserModel
import marketplace.x.cod.utils.HasilData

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
            // Success requires both a 2xx response and a body whose success flag is true. A 2xx
            // response whose data is null still becomes a failure.
            if (response.isSuccessful && response.body()?.success == true) {
                response.body()?.data?.let { user ->
                    Result.success(user)
                } ?: Result.failure(Exception(response.body()?.message ?: "Update failed"))
            } else {
                // The server's message is preferred when a body exists; otherwise the generic text
                // is used.
                Result.failure(Exception(response.body()?.message ?: "Update failed"))
            }
        } catch (e: Exception) {
            // Thrown errors, including network failures, are returned as Result.failure rather
            // than rethrown.
            Result.failure(e)
        }
    }

}
