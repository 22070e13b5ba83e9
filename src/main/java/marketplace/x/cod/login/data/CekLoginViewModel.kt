/*
 * Exposes the token manager's access token flow to the UI as a read-only StateFlow, adding no
 * state or logic.
 */
package marketplace.x.cod.login.data

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import marketplace.x.cod.login.manager.TokenManager

@HiltViewModel
class CekLoginViewModel @Inject constructor(
    tokenManager: TokenManager
): ViewModel() {
    val accessToken: StateFlow<String?> = tokenManager.accessToken
}
