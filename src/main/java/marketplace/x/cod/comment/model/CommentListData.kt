/*
 * Pairs a page of comments with a total count that nothing here ties to the list size.
 */
package marketplace.x.cod.comment.model

data class CommentListData(
    val comments: List<CommentData>,
    val total_count: Int
)
