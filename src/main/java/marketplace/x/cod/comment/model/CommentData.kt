/*
 * Holds one comment: its id, video id, author, text and creation time as strings.
 */
package marketplace.x.cod.comment.model

import marketplace.x.cod.user.model.UserModel

data class CommentData(
    val id: String,
    val video_id: String,
    val user: UserModel,
    val content: String,
    val created_at: String
)
