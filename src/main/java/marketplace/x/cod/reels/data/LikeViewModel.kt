/*
 * Holds a liked flag per video id in a Compose state map and sends like or unlike requests through
 * the repository. The UI sees the new value at once. Each request runs in its own coroutine, and a
 * failed request puts the old value back.
 */
package marketplace.x.cod.reels.data

import android.util.Log
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LikeViewModel @Inject constructor(private val repository: ReelsRepository) : ViewModel(){

    private val _likedMap = mutableStateMapOf<String, Boolean>()
    /**
     * A video id with no entry has had no like or unlike sent through this instance.
     */
    val likedMap: Map<String, Boolean> = _likedMap

    fun likeUnLike(videoId: String, isLike: Boolean) {
        // isLike is the state before the tap: true sends an unlike and false sends a like.
        if (isLike) unLike(videoId) else like(videoId)
    }


    private fun like(videoId: String) {
        // The map is updated before the request and put back on failure, which is logged.
        _likedMap[videoId] = true
        viewModelScope.launch {
            repository.likeVideo(videoId)
                .onSuccess { response ->
                    Log.d("LIKE", "Berhasil like: ${response.message}")
                }
                .onFailure { error ->
                    _likedMap[videoId] = false
                    Log.e("LIKE", "Gagal like", error)
                }
        }
    }

    private fun unLike(videoId: String) {
        // This mirrors like: the flag is cleared before the request and set back to true if the
        // request fails.
        _likedMap[videoId] = false
        viewModelScope.launch {
            repository.unLikeVideo(videoId)
                .onSuccess { response ->
                    Log.d("LIKE", "Berhasil unlike: ${response.message}")
                }
                .onFailure { error ->
                    _likedMap[videoId] = true
                    Log.e("LIKE", "Gagal unlike", error)
                }
        }
    }

}
