package marketplace.x.cod.comment.model

/**
 * Body of a new comment.
 */
data class CommentRequest(
    val content: String = ""
)
