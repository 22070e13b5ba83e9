/*
 * Immutable snapshot of a paged list: loaded items, loading and error flags, an error message,
 * whether more pages remain, and a page counter starting at 1.
 */
package marketplace.x.cod.reels.data

data class PaginatedState<T>(
    val data: List<T> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "Terjadi kesalahan!", // Default message
    val hasMoreData: Boolean = true,
    val currentPage: Int = 1
)
