/*
 * Reply to a like action: whether it succeeded, plus a message.
 */
package marketplace.x.cod.reels.model

data class LikeResponse(
    val success: Boolean,
    val message: String
)
