/*
 * Wraps the two comment endpoints of ApiDataService and turns each response into a Result. A call
 * succeeds only when the HTTP status is successful and the body's success flag is true. Any other
 * response, or an exception thrown during the call, becomes a failure.
 */
package marketplace.x.cod.comment.data

import javax.inject.Inject
import marketplace.x.cod.comment.model.CommentData
import marketplace.x.cod.comment.model.CommentRequest
import marketplace.x.cod.data.remot.ApiDataService

class CommentRepository @Inject constructor(
    private val api: ApiDataService
){
    suspend fun postComment(
        videoId: String,
        content: String
    ): Result<CommentData> {
        return try {
            val response = api.postComment(
                videoId,
                CommentRequest(content)
            )
            // A 2xx response whose body is missing or reports success false still counts as a
            // failure.
            if (response.isSuccessful && response.body()?.success == true) {
                Result.success(response.body()!!.data)
            } else {
                // Uses the fixed text when the body or its message is null.
                Result.failure(Exception(response.body()?.message ?: "Gagal mengirim komentar"))
            }
        } catch (e: Exception) {
            // Exceptions from the call are returned as failures and not rethrown to the use case.
            Result.failure(e)
        }
    }

    suspend fun getComments(
        videoId: String,
        page: Int
    ): Result<List<CommentData>> {
        try {
            val response = api.getComment(videoId, page)
            if (response.isSuccessful && response.body()?.success == true) {
                // Only the comments list from the body's data is returned.
                return Result.success(response.body()!!.data.comments)
            } else {
                return Result.failure(Exception(response.body()?.message ?: "Gagal mengambil komentar"))
            }
        }catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
