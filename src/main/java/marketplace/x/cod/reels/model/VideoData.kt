/*
 * One page of videos with the total count, page number, page size and whether a next page exists.
 */
package marketplace.x.cod.reels.model

data class VideoData(
    val videos: List<Video> = emptyList(),
    val total_count: Int = 0,
    val page: Int = 1,
    val limit: Int = 10,
    val has_next: Boolean = false
)
