/*
 * Forwards a video id and comment text to CommentRepository.postComment and returns its Result
 * unchanged.
 */
package marketplace.x.cod.comment.data

import javax.inject.Inject
import marketplace.x.cod.comment.model.CommentData

class PostCommentUseCase @Inject constructor(
    private val repository: CommentRepository
) {
    suspend operator fun invoke(videoId: String, content: String)
            : Result<CommentData> = repository.postComment(videoId, content)
}
