/*
 * Exposes one user's profile as a StateFlow that starts as Loading and is replaced by
 * UserUseCase's result. If the saved-state key "id" is set, loading starts at construction;
 * otherwise getSeller must be called.
 */
package marketplace.x.cod.user.data

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import marketplace.x.cod.user.model.UseDataResponse
import marketplace.x.cod.utils.HasilData

@HiltViewModel
class UserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userUseCase: UserUseCase
) : ViewModel(){

    private val id = savedStateHandle.get<String>("id")

    private val _state = MutableStateFlow<HasilData<UseDataResponse>>(HasilData.Loading)
    val state: StateFlow<HasilData<UseDataResponse>> = _state.asStateFlow()

    init {
        if (id != null){
            getSeller(id)
        }else{
            Log.d("GET SELLER ID KOSONG", "GET SELLER MANUAL")
        }
    }

    /**
     * Each call starts a new IO coroutine without resetting the state to Loading, so the previous
     * result stays visible until the call finishes, and the last call to finish wins.
     */
    fun getSeller(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _state.value = userUseCase(userId)
        }
    }

}
