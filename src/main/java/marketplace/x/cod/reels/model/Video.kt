/*
 * One reel video with its uploader, media links, tags, counters and whether the current user liked
 * it. Every field has a default, so it can be built without arguments.
 */
package marketplace.x.cod.reels.model

import marketplace.x.cod.user.model.UserModel

data class Video(
    val id: String = "",
    val user: UserModel = UserModel(),
    val title: String = "",
    val description: String = "",
    val video_url: String = "",
    val thumbnail_url: String = "",
    val tags: List<String> = emptyList(),
    val likes_count: Int = 0,
    val comments_count: Int = 0,
    val views_count: Int = 0,
    val is_liked: Boolean = false,
    val created_at: String = ""
)
