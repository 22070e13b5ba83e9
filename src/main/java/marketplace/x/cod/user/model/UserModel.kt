package marketplace.x.cod.user.model

/**
 * the user data
 */
data class UserModel(
    val id: String = "", //id
    val username: String = "", //用户名
    val display_name: String = "", //显示名称
    val bio: String = "", //简介
    val avatar: String = "", //头像
    val followers_count: Int = 0, //粉丝数
    val following_count: Int = 0, //关注数
    val videos_count: Int = 0, //视频发布数
    val created_at: String = "", //创建日期
    val is_followed: Boolean = false, //是否被关注
)
