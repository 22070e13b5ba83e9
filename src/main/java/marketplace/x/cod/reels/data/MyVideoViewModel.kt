/*
 * Pages through videos from MyVideosUseCase using the shared paging logic. Whenever the access
 * token changes to a new non-blank value, the list is emptied and loading starts over.
 */
package marketplace.x.cod.reels.data

import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import marketplace.x.cod.login.manager.TokenManager
import marketplace.x.cod.reels.model.Video

@HiltViewModel
class MyVideoViewModel @Inject constructor(
    private val useCase: MyVideosUseCase,
    private val tokenManager: TokenManager
) : BasePagingViewModel<Video>() {

    private var currentKeyword: String = ""

    init {
        observeTokenChanges()
    }

    override fun getUniqueId(item: Video): String {
        return item.id
    }

    private fun observeTokenChanges() {
        viewModelScope.launch {
            tokenManager.accessToken
                .filter { !it.isNullOrBlank() }
                .distinctUntilChanged()
                .collect {
                    // Because resetData cancels any load still in flight, a page fetched with the
                    // old token cannot be merged into the new list.
                    resetData()
                }
        }
    }

    override suspend fun fetchDataSource(): Result<List<Video>> {
        // The page comes from state, which handleResult advances after each successful fetch, so
        // each call asks for the next page.
        val result = useCase(q = currentKeyword, page = state.value.currentPage)
        Log.d("HASIL GET VIDEO", result.toString())
        return result
    }
}
