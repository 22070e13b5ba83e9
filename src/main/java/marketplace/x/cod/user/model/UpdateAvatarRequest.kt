package marketplace.x.cod.user.model

/**
 * 更换用户头像
 */
data class UpdateAvatarRequest(
    val avatar: String = "",
)
