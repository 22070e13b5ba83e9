/*
 * Hands the repository's follow flow to the UI and runs follow requests in viewModelScope, which
 * is cancelled when the ViewModel is cleared.
 */
package marketplace.x.cod.user.data

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FollowViewModel @Inject constructor(
    private val repository: FollowRepository
) : ViewModel() {

    /**
     * Same flow instance as the repository's, so it shows that repository's shared map.
     */
    val followState: StateFlow<Map<String, Boolean>> = repository.followState

    /**
     * Only isFollow=false sends a request; true just logs.
     */
    fun toggleFollow(userId: String,isFollow: Boolean) {
        if(isFollow){
            Log.d("UNFOLLOW","unfollow function")
        }else{
            follow(userId, isFollow)
        }
    }
    private fun follow(userId: String,isFollow:Boolean){
        viewModelScope.launch {
            repository.postFollow(userId,isFollow)
        }
    }

}
