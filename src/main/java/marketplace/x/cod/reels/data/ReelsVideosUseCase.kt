/*
 * Fetches one page of reels videos for a search text from the repository and returns only the
 * video list, passing any failure through.
 */
package marketplace.x.cod.reels.data

import javax.inject.Inject

import marketplace.x.cod.reels.model.Video

class ReelsVideosUseCase @Inject constructor(private val repository: ReelsRepository) {
    suspend operator fun invoke(q: String, page: Int): Result<List<Video>> {
        val res = repository.getVideos(q, page)
        return if (res.isSuccess) {
            runCatching { res.getOrThrow().data.videos }
        } else {
            // Rewraps the repository's own exception, so callers see the original error.
            Result.failure(res.exceptionOrNull()!!)
        }
    }
}
