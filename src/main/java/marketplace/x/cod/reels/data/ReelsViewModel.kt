/*
 * View model for paged reels that starts loading as soon as it is created. Each fetch asks the use
 * case for the state's current page with the stored keyword.
 */
package marketplace.x.cod.reels.data

import android.util.Log

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import marketplace.x.cod.reels.model.Video

@HiltViewModel
class ReelsViewModel @Inject constructor(
    private val useCase: ReelsVideosUseCase
) : BasePagingViewModel<Video>() {
    /**
     * No code in this class assigns it, so every request uses the empty search text.
     */
    private var currentKeyword: String = ""

    init {
        getData()
    }

    override suspend fun fetchDataSource(): Result<List<Video>> {
        // The state's currentPage is sent as the page.
        val page = state.value.currentPage

        val data = useCase(currentKeyword, page)

        Log.d("HASIL GET VIDEO", data.toString())

        return data
    }

    /**
     * Each video is identified by its id.
     */
    override fun getUniqueId(item: Video): String {
        return item.id
    }
}
