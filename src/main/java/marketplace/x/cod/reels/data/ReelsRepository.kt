/*
 * Turns ApiDataService calls into Result values instead of thrown errors, except that coroutine
 * cancellation is rethrown. Video listing goes through safeResultApiCall with a fixed 10 next to
 * the page number, and HTTP and other failures become fixed messages. Like and unlike check the
 * Retrofit response status themselves and return either the body or an exception carrying the
 * status code.
 */
package marketplace.x.cod.reels.data

import android.util.Log

import javax.inject.Inject

import marketplace.x.cod.data.remot.ApiDataService
import marketplace.x.cod.reels.model.LikeResponse

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

class ReelsRepository @Inject constructor(
    private val dataService: ApiDataService
) {
    /**
     * getVideos and getMyVideos differ only in endpoint, and both return the raw response inside
     * Result, so callers such as MyVideosUseCase unwrap it.
     */
    suspend fun getVideos(q: String,page: Int) = safeResultApiCall(
        call = {  dataService.getVideos(q,page,10)},
        errorMessage = "Error mendapatkan data, ulang?"
    )


    suspend fun getMyVideos(q: String,page: Int) = safeResultApiCall(
        call = {  dataService.getMyVideos(q,page,10)},
        errorMessage = "Error mendapatkan data, ulang?"
    )

    suspend fun likeVideo(videoId: String): Result<LikeResponse> {
        return try {
            val response = dataService.postLike(videoId)
            // A successful response with a null body makes !! throw NullPointerException, and the
            // catch below turns that into a failed Result.
            if (response.isSuccessful) Result.success(response.body()!!)
            else Result.failure(Exception("Gagal like: ${response.code()}"))
        } catch (e: Exception) {
            // CancellationException is an Exception, so without this rethrow a cancelled coroutine
            // would be reported as a failed call instead of stopping.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun unLikeVideo(videoId: String): Result<LikeResponse> {
        return try {
            val response = dataService.deleteUnlike(videoId)
            if (response.isSuccessful) Result.success(response.body()!!)
            else Result.failure(Exception("Gagal like: ${response.code()}"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

}

/**
 * Cancellation is passed on. A 401 gets a fixed login message; every other failure becomes errorMessage, so the original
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
        if (e is CancellationException) throw e

        if (e is HttpException) {
            Log.e("safeResultApiCall", "HttpException: ${e.code()} - ${e.message()}", e)

            // For example, an HttpException with code 401 yields the login message, while code 500
            // yields errorMessage.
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
