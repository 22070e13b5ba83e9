/*
 * Defines a closed set of authentication failures, each a Throwable whose message comes from its
 * case.
 */
package marketplace.x.cod.utils

sealed class AuthError(message: String) : Throwable(message) {
    object NetworkError : AuthError("Periksa koneksi internet Anda.")
    /**
     * Without an argument, the fixed default text becomes the thrown message.
     */
    data class Unauthorized(val customMessage: String = "Akses token tidak valid atau sudah expired.")
        : AuthError(customMessage)
    data class Unknown(val errorMessage: String) : AuthError(errorMessage)
}
