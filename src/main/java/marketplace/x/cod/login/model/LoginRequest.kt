package marketplace.x.cod.login.model

/**
 * DTOs for login and register API.
 */
data class LoginRequest(
    val username: String = "",
    val password: String = ""
)
