package marketplace.x.cod.uploadVideo.data

import java.io.File
import javax.inject.Inject
import marketplace.x.cod.data.remot.ApiDataService
import marketplace.x.cod.uploadVideo.model.UploadResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UploadRepository @Inject constructor(
    private val dataService: ApiDataService
) {
    suspend fun uploadVideo(
        file: File,
        title: String,
        description: String
    ): Result<UploadResponse> {
        return try {
            val videoPart = MultipartBody.Part.createFormData(
                "video",
                file.name,
                file.asRequestBody("video/*".toMediaTypeOrNull())
            )
            val response = dataService.uploadVideo(
                videoPart,
                title.toRequestBody("text/plain".toMediaTypeOrNull()),
                description.toRequestBody("text/plain".toMediaTypeOrNull())
            )
            // Both the HTTP status and the body's success flag must pass.
            if (response.isSuccessful && response.body()?.success == true) {
                Result.success(response.body()!!)
            } else {
                // A rejected upload carries the server's message in its JSON error body; a missing
                // or unreadable body gives the fixed fallback text.
                val errorMessage = try {
                    JSONObject(response.errorBody()?.string() ?: "").optString("message", "Upload gagal")
                } catch (e: Exception) {
                    "Upload gagal"
                }
                Result.failure(Exception(response.body()?.message ?: errorMessage))
            }
        } catch (e: Exception) {
            // Network and file errors are returned as a failure, so callers never see a throw.
            Result.failure(e)
        }
    }
}
