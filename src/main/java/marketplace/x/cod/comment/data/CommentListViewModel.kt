/*
 * Keeps one video's comment list as observable state flows for a paged list screen.
 * loadMoreComments asks GetCommentUseCase for the page after currentPage and appends the result.
 * addCommentToTop puts one comment at the front and leaves paging alone. Page counters are not
 * tied to a videoId, so reset must run before a different video is loaded.
 */
package marketplace.x.cod.comment.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import marketplace.x.cod.comment.model.CommentData

@HiltViewModel
class CommentListViewModel @Inject constructor(
    private val getCommentsUseCase: GetCommentUseCase
) : ViewModel() {
    private val _comments = MutableStateFlow<List<CommentData>>(emptyList())
    val comments: StateFlow<List<CommentData>> = _comments

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage

    /**
     * Last page merged into the list, where 0 means none yet; hasNextPage turns false once a page
     * comes back empty.
     */
    private var currentPage = 0
    private var hasNextPage = true


    fun loadMoreComments(videoId: String) {
        // Skips the call while a page request is running or after an empty page has marked the
        // end.
        if (_isLoadingMore.value || !hasNextPage) return


        viewModelScope.launch {
            _isLoadingMore.value = true

            // From currentPage 0 this requests page 1 and sets currentPage to 1 only on success,
            // so after a failure the next call retries the same page.
            val nextPage = currentPage + 1
            getCommentsUseCase(videoId, nextPage).onSuccess { newComments ->
                _comments.value = _comments.value + newComments
                currentPage = nextPage
                hasNextPage = newComments.isNotEmpty()
            }.onFailure { error ->
                _errorMessage.value = error.message
            }
            // Cleared after success or failure, so the guard above lets the next request through.
            _isLoadingMore.value = false
        }
    }

    fun addCommentToTop(comment: CommentData) {
        _comments.value = listOf(comment) + _comments.value
    }


    fun reset() {
        _comments.value = emptyList()
        _isLoading.value = false
        _isLoadingMore.value = false
        _errorMessage.value = null
        currentPage = 0
        hasNextPage = true
    }
}
