/*
 * Models a request's state: initial, loading, success with data, or failure with its exception.
 */
package marketplace.x.cod.utils

sealed class HasilData<out T> {
    object Inisial : HasilData<Nothing>()
    object Loading : HasilData<Nothing>()
    data class Success<T>(val data: T) : HasilData<T>()
    data class Failure(val exception: Throwable) : HasilData<Nothing>()
}
