/*
 * Holds the availability flag for the check-name reply, which is false unless set.
 */
package marketplace.x.cod.login.model

data class CekNameDataResponse(
    val available: Boolean = false
)
