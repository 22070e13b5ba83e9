package marketplace.x.cod.login.model

/**
 * DTOs for check-name API.
 */

data class CekNameResponse(
    val success: Boolean = false,
    val data: CekNameDataResponse = CekNameDataResponse(false),
    val message: String = ""
)
