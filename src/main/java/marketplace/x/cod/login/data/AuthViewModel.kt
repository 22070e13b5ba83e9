package marketplace.x.cod.login.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import marketplace.x.cod.login.model.AuthResponse
import marketplace.x.cod.login.model.CekNameDataResponse
import marketplace.x.cod.login.model.CekNameResponse
import marketplace.x.cod.utils.HasilData

/**
 * Name checks run from the constructor, so usernames typed before any screen collects nameState
 * are still checked.
 */
@OptIn(FlowPreview::class)
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    // State untuk login
    private val _loginState = MutableStateFlow<HasilData<AuthResponse>>(HasilData.Inisial)
    val loginState = _loginState.asStateFlow()

    // State untuk cek name
    private val _nameState = MutableStateFlow<CekNameResponse>(CekNameResponse(false, CekNameDataResponse(false), ""))
    val nameState = _nameState.asStateFlow()

    // Flow untuk username input
    private val _nameQuery = MutableStateFlow("")

    init {
        observeNameQuery()
    }


    fun setUsername(value: String) {
        _nameQuery.value = value
    }

    @OptIn(FlowPreview::class)
    private fun observeNameQuery() {
        viewModelScope.launch {
            // A check waits until input has been still for 500 ms. The same name is not checked
            // twice in a row; blank input is dropped after that, so a reset lets the name be checked
            // again. collectLatest cancels a running check when a newer name arrives.
            _nameQuery
                .debounce(500)
                .distinctUntilChanged()
                .filter { it.isNotBlank() }
                .collectLatest { query ->
                    _nameState.value = authRepository.cekName(query)
                }
        }
    }

    fun login(username: String, password: String, isDaftar: Boolean) {
        viewModelScope.launch {
            // Loading is set before the request. Each call starts its own coroutine, and earlier
            // calls are not cancelled.
            _loginState.value = HasilData.Loading
            _loginState.value = authRepository.login(username, password, isDaftar)
        }
    }

    fun resetData() {
        _nameState.value = CekNameResponse(false, message = "")
        // The empty query is dropped as blank, but it breaks the run, so typing the previous name
        // again checks it anew.
        _nameQuery.value = ""
    }
}
