/*
 * Asks ReelsRepository for one page of the user's videos matching q. mapCatching keeps request
 * failures and turns an exception thrown while reading resp.data.videos into a failed Result.
 */
package marketplace.x.cod.reels.data

import javax.inject.Inject

import marketplace.x.cod.reels.model.Video

class MyVideosUseCase @Inject constructor(
    private val repository: ReelsRepository
) {
    suspend operator fun invoke(q: String,page: Int): Result<List<Video>>{
        return repository.getMyVideos(q,page).mapCatching { resp->
            resp.data.videos
        }
    }
}
