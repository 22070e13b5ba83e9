/*
 * Holds the token pair from an auth reply, with both fields defaulting to empty strings.
 */
package marketplace.x.cod.login.model

data class AuthDataResponse(
    val token: String = "",
    val refresh_token: String = ""
)
