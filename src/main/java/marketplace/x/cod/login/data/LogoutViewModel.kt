/*
 * Clears the stored access and refresh tokens inside viewModelScope and reports the outcome
 * through logoutState. Each call moves the state to Success or Failure and, half a second later,
 * back to Inisial.
 */
package marketplace.x.cod.login.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import marketplace.x.cod.login.manager.TokenManager
import marketplace.x.cod.login.manager.TokenStorage
import marketplace.x.cod.utils.HasilData

@HiltViewModel
class LogoutViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val tokenStorage: TokenStorage,
) : ViewModel(){

    private val _logoutState = MutableStateFlow<HasilData<Unit>>(HasilData.Inisial)
    val logoutState: StateFlow<HasilData<Unit>> = _logoutState.asStateFlow()

    fun logout() {
        viewModelScope.launch {
            try {
                // Clear access token
                tokenManager.clearAccessToken()
                // Runs only if clearing the access token returned normally; an Exception from
                // either call skips Success and lands in the catch.
                tokenStorage.clearRefreshToken()

                _logoutState.value = HasilData.Success(Unit)
            } catch (e: Exception) {
                // The caught exception is dropped, so observers see only this fixed message, not
                // the cause.
                _logoutState.value = HasilData.Failure(Throwable("Logout Gagal"))
            }

            // Keep the result visible briefly before going back to the initial state
            delay(500)
            _logoutState.value = HasilData.Inisial
        }
    }
}
