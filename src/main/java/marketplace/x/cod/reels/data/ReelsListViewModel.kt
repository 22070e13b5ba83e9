/*
 * Pages through reels matching a keyword, with BasePagingViewModel calling fetchDataSource for
 * each page. Loading starts at construction with an empty keyword. search stores the new keyword
 * before resetting so that later fetches use it.
 */
package marketplace.x.cod.reels.data

import android.util.Log

import javax.inject.Inject

import marketplace.x.cod.reels.model.Video

class ReelsListViewModel@Inject constructor(
    private val useCase: ReelsVideosUseCase
): BasePagingViewModel<Video>()
{

    private var currentKeyword: String = ""

    init {
        getData()
    }

    fun search(keyword: String) {
        currentKeyword = keyword
        resetData()
    }


    override suspend fun fetchDataSource(): Result<List<Video>> {
        // The page to request comes from the shared paging state, not from a parameter.
        val page = state.value.currentPage
        val result = useCase(currentKeyword, page)
        Log.d("HASIL GET VIDEO", result.toString())
        return result
    }

    override fun getUniqueId(item: Video): String {
     return  item.id
    }


}
