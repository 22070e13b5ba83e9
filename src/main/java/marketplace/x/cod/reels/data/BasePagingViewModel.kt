/*
 * Keeps a paged list in a StateFlow and grows it one page at a time from a source the subclass
 * supplies. getData launches a coroutine that marks loading, awaits fetchDataSource, merges a
 * successful page through handleResult and then clears loading. resetData cancels the stored job,
 * empties the state and starts loading again. Subclasses provide the fetch and the key used to
 * drop duplicates.
 */
package marketplace.x.cod.reels.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BasePagingViewModel<T : Any>() : ViewModel() {

    private val _state = MutableStateFlow(PaginatedState<T>())
    val state: StateFlow<PaginatedState<T>> = _state.asStateFlow()
    private var job: Job? = null

    fun getData() {
        val curr = _state.value
        // No load starts while one is marked running or after an empty page has ended paging.
        if (curr.isLoading || !curr.hasMoreData) return

        job = viewModelScope.launch {
            _state.update { it.copy(isLoading = true, isError = false) }

            // On failure only isError is set; data and currentPage stay as they were, so the next
            // getData asks for the same page again.
            fetchDataSource().onSuccess { result ->
                handleResult(result)
            }.onFailure { error ->
                _state.update { it.copy(isError = true) }
            }

            _state.update { it.copy(isLoading = false) }
        }
    }

    private fun handleResult(data: List<T>) {
        _state.update { curr ->
            val newItems = curr.data + data

            // distinctBy keeps the first item for each key, so entries already shown win over
            // repeats in the new page: [a,b] plus [b,c] gives [a,b,c].
            val uniqueItems = newItems
                .distinctBy { item ->
                    getUniqueId(item)
                }

            curr.copy(
                data = uniqueItems,
                hasMoreData = data.isNotEmpty(),
                currentPage = curr.currentPage + 1
            )
        }
    }

    // A load still running is cancelled, so its page can't land in the fresh list.
    fun resetData() {
        job?.cancel()
        _state.update { PaginatedState() }
        getData()
    }

    abstract suspend fun fetchDataSource(): Result<List<T>>

    abstract fun getUniqueId(item: T): String
}
