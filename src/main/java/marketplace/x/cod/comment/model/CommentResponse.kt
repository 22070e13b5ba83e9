/*
 * Wraps a single comment with a success flag and a message string.
 */
package marketplace.x.cod.comment.model

data class CommentResponse(
    val success: Boolean,
    val data: CommentData,
    val message: String
)
