/*
 * Uploads a picked video. The content Uri is copied into a cache file off the main thread, that
 * file goes to the injected UploadRepository with the title and description, and the outcome is
 * published as a Result. The uploading flag turns true before the coroutine starts and false only
 * after the result is posted, so an observer sees the result before the flag clears.
 */
package marketplace.x.cod.uploadVideo.data

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import marketplace.x.cod.uploadVideo.model.UploadResponse

@HiltViewModel
class UploadVideoViewModel @Inject constructor(
    private val repository: UploadRepository
) : ViewModel() {

    /**
     * Starts false. uploadVideo sets it on the calling thread before launching, so uploadVideo
     * must be called on the main thread.
     */
    private val _isUploading = MutableLiveData(false)

    private val _uploadResult = MutableLiveData<Result<UploadResponse>>()
    /**
     * Holds no value until the first upload ends, then the last upload's result.
     */
    val uploadResult: LiveData<Result<UploadResponse>> = _uploadResult

    fun isUploading(): LiveData<Boolean> = _isUploading

    fun uploadVideo(context: Context, uri: Uri, title: String, description: String) {
        // The application context outlives the screen that started the upload.
        val appContext = context.applicationContext
        _isUploading.value = true
        viewModelScope.launch {
            // Any exception from the copy or the upload becomes a failed Result, so the flag below
            // is cleared on both paths.
            val result = try {
                // The picked content Uri is copied to a temp file, which is uploaded and then deleted.
                val file = withContext(Dispatchers.IO) { copyToCache(appContext, uri) }
                repository.uploadVideo(file, title, description).also { file.delete() }
            } catch (e: Exception) {
                Result.failure(e)
            }
            _uploadResult.value = result
            _isUploading.value = false
        }
    }

    private fun copyToCache(context: Context, uri: Uri): File {
        // The extension comes from the content type the resolver reports and falls back to mp4
        // when none is found. The file then looks like upload_<random digits>.mp4 in the cache
        // directory.
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "mp4"
        val file = File.createTempFile("upload_", ".$extension", context.cacheDir)
        // A Uri the resolver cannot open becomes an exception here, which uploadVideo turns into
        // Result.failure.
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Video tidak dapat dibaca")
        // use closes both streams even when the copy throws.
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file
    }
}
