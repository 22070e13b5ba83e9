/*
 * Holds the current user's profile as a HasilData state and refetches it each time a new non-blank
 * access token appears. getMe publishes Loading and then the use case's result into state.
 * updateAvatar runs separately, tracking its own progress in isLoading and failures in
 * errorMessage, and patches the user inside a Success state in place.
 */
package marketplace.x.cod.user.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import marketplace.x.cod.login.manager.TokenManager
import marketplace.x.cod.user.model.UseDataResponse
import marketplace.x.cod.utils.HasilData

/**
 * ViewModel untuk menyimpan UI state "Me User".
 */
class MeViewModel @Inject constructor(
    private val meUseCase: MeUseCase,
    private val tokenManager: TokenManager,
    private val updateAvatarUseCase: UpdateAvatarUseCase
) : ViewModel() {
    private val _state = MutableStateFlow<HasilData<UseDataResponse>>(HasilData.Loading)
    val state: StateFlow<HasilData<UseDataResponse>> = _state.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    init {
        observeTokenChanges()
    }

    private fun observeTokenChanges() {
        viewModelScope.launch {
            // Null or blank tokens are dropped before distinctUntilChanged, so the sequence "A",
            // null, "A" triggers only one fetch, while a different token such as "B" triggers
            // another.
            tokenManager.accessToken
                .filter { !it.isNullOrBlank() }
                .distinctUntilChanged()
                .collect { getMe() }
        }
    }

    fun getMe() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is emitted first so observers drop the old profile while the request runs;
            // isLoading is not touched here, as it only tracks avatar updates.
            _state.value = HasilData.Loading
            _errorMessage.value = null

            _state.value = meUseCase()
        }
    }

    fun updateAvatar(userId: String, avatarUrl: String) {
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.value = null
            
            updateAvatarUseCase(userId, avatarUrl).onSuccess { updatedUser ->
                // Update the current state if it already holds user data
                val currentState = _state.value
                // If no profile is loaded yet, the successful update is not shown until the next
                // getMe.
                if (currentState is HasilData.Success) {
                    val updatedResponse = currentState.data.copy(data = updatedUser)
                    _state.value = HasilData.Success(updatedResponse)
                }
            }.onFailure {
                // The failure's message can be null, which leaves errorMessage empty.
                _errorMessage.value = it.message
            }
            
            _isLoading.value = false
        }
    }
}
