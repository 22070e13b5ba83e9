/*
 * Keeps one follow flag per user id in a StateFlow and updates it optimistically. postFollow flips
 * the flag before calling service.postFollow, so observers see the change at once. It then puts
 * back the earlier value if the response is unsuccessful or the call throws.
 */
package marketplace.x.cod.user.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import marketplace.x.cod.data.remot.ApiDataService

@Singleton
class FollowRepository @Inject constructor(
    private val service: ApiDataService
) {
    /**
     * Map of user id to follow flag; each update builds a new map, so StateFlow emits it.
     */
    private val _followState = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val followState: StateFlow<Map<String, Boolean>> = _followState.asStateFlow()

    suspend fun postFollow(userId: String, isFollow: Boolean) {
        // With no stored entry, the caller's isFollow is the start value; e.g. false flips to
        // true.
        val current = _followState.value[userId] ?: isFollow
        _followState.update { it + (userId to !current) }

        try {
            val response = service.postFollow(userId)
            if (response.isSuccessful) {
                response.body()!!
            } else {
                // Reverts to the value held before the flip.
                _followState.update { it + (userId to current) }
            }
        } catch (e: Exception) {
            // A failed request puts the flag back, so the UI shows what the server holds.
            _followState.update { it + (userId to current) }
        }
    }
}
