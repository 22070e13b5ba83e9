/*
 * Posts one comment and exposes a loading flag, an error message and the created comment as state
 * flows. postComment clears earlier results, calls PostCommentUseCase, and then sets either
 * commentState or errorMessage. After a post, reset clears all three flows.
 */
package marketplace.x.cod.comment.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import marketplace.x.cod.comment.model.CommentData

class CommentViewModel @Inject constructor(
    private val postCommentUseCase: PostCommentUseCase
) : ViewModel() {
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage


    private val _commentState = MutableStateFlow<CommentData?>(null)
    val commentState: StateFlow<CommentData?> = _commentState

    fun postComment(videoId: String, content: String) {
        viewModelScope.launch {
            _isLoading.value = true
            // Clearing both results first keeps an earlier comment or error from being read as the
            // outcome of this post.
            _errorMessage.value = null
            _commentState.value = null
            postCommentUseCase(videoId, content).onSuccess { commentData ->
                _commentState.value = commentData
            }.onFailure { error ->
                _errorMessage.value = error.message ?: "Gagal mengirim komentar"
            }
            // Reached after either branch, so loading never stays true after the call returns.
            _isLoading.value = false
        }
    }

    fun reset() {
        _isLoading.value = false
        _errorMessage.value = null
        _commentState.value = null
    }

}
