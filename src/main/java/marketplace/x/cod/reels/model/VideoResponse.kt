package marketplace.x.cod.reels.model

/**
 * One page of videos as the API returns it.
 */
data class VideoResponse(
    val success: Boolean = false,
    val data: VideoData = VideoData(),
    val message: String = ""
)
