package marketplace.x.cod.reels.data

import javax.inject.Inject

import marketplace.x.cod.data.remot.ApiDataService
import marketplace.x.cod.reels.model.LikeResponse

class ReelsRepository @Inject constructor(
    private val dataService: ApiDataService
) {
    /**
     * Every page request asks for 10 videos.
     */
    suspend fun getVideos(q: String,page: Int) = safeResultApiCall(
        call = {  dataService.getVideos(q,page,10)},
        errorMessage = "Error mendapatkan data, ulang?"
    )


    suspend fun getMyVideos(q: String,page: Int) = safeResultApiCall(
        call = {  dataService.getMyVideos(q,page,10)},
        errorMessage = "Error mendapatkan data, ulang?"
    )

    /**
     * A successful reply with no body makes !! throw, and the catch returns that as a failure.
     */
    suspend fun likeVideo(videoId: String): Result<LikeResponse> {
        return try {
            val response = dataService.postLike(videoId)
            if (response.isSuccessful) Result.success(response.body()!!)
            else Result.failure(Exception("Gagal like: ${response.code()}"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same handling as likeVideo: a non-success code or any thrown exception becomes a failure.
     */
    suspend fun unLikeVideo(videoId: String): Result<LikeResponse> {
        return try {
            val response = dataService.deleteUnlike(videoId)
            if (response.isSuccessful) Result.success(response.body()!!)
            else Result.failure(Exception("Gagal like: ${response.code()}"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
