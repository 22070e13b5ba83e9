/*
 * Passes a video's page number to CommentRepository.getComments and returns its Result unchanged,
 * with no extra logic.
 */
package marketplace.x.cod.comment.data

import javax.inject.Inject
import marketplace.x.cod.comment.model.CommentData

class GetCommentUseCase @Inject constructor(
    private val repository: CommentRepository
) {
    suspend operator fun invoke(
        videoId: String, page: Int
    ): Result<List<CommentData>>  = repository.getComments(
        videoId,
        page
    )
}
