package marketplace.x.cod.reels.data

import android.util.Log

import retrofit2.HttpException

/**
 * A 401 gets a fixed login message; every other failure becomes errorMessage, so the original
 * cause is kept only in the log.
 */
suspend fun <T> safeResultApiCall(
    call: suspend () -> T,
    errorMessage: String
): Result<T> {
    return try {
        val res = call()

        Log.d("safeResultApiCall", "Call successful: $res")
        Result.success(res)
    } catch (e: Exception) {

        if (e is HttpException) {
            Log.e("safeResultApiCall", "HttpException: ${e.code()} - ${e.message()}", e)

            if (e.code() == 401) {
                Result.failure(Exception("Login atau Daftar diperlukan!"))
            } else {
                Result.failure(Exception(errorMessage))
            }
        } else {
            Log.e("safeResultApiCall", "Exception: ${e.localizedMessage}", e)

            Result.failure(Exception(errorMessage))
        }
    }
}
