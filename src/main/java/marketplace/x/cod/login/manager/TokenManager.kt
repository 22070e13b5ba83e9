/*
 * Holds the current access token in one app-wide instance, writing each change both to a plain
 * field for direct reads and to a StateFlow that observers can collect.
 */
package marketplace.x.cod.login.manager

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class TokenManager @Inject constructor() {

    private var cachedToken: String? = null

    private val _accessToken = MutableStateFlow<String?>(null)

    /** Starts as null; set to an empty string by [clearAccessToken]. */
    val accessToken: StateFlow<String?> = _accessToken.asStateFlow()

    fun setAccessToken(token: String) {
        cachedToken = token
        _accessToken.value = token
    }

    fun clearAccessToken() {
        cachedToken = null
        _accessToken.value = ""
    }

    /**
     * This reads the plain field, so after clearAccessToken it returns null while accessToken
     * holds an empty string.
     */
    fun getAccessToken(): String? = cachedToken
}
