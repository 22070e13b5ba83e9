/*
 * Wraps an auth reply, and its defaults give a failed reply with empty data.
 */
package marketplace.x.cod.login.model

data class AuthResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: AuthDataResponse = AuthDataResponse()
)
