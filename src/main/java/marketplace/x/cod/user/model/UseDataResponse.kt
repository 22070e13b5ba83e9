package marketplace.x.cod.user.model

/**
 *  user data response
 */
data class UseDataResponse(
    val success: Boolean = false,
    val data: UserModel = UserModel(),
    val message: String = ""
)
