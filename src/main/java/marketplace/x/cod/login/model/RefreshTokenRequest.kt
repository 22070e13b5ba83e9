package marketplace.x.cod.login.model

/**
 * DTOs for refresh-token API.
 */

data class RefreshTokenRequest(
    val refresh_token: String = ""
)
