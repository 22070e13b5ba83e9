/*
 * Wraps a comment list with a success flag and a message string.
 */
package marketplace.x.cod.comment.model

data class CommentListResponse(
    val success: Boolean,
    val data: CommentListData,
    val message: String
)
