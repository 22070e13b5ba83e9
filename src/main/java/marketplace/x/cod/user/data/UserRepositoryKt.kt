@file:JvmName("UserRepositoryKt")

package marketplace.x.cod.user.data

import java.io.IOException
import marketplace.x.cod.utils.AuthError
import marketplace.x.cod.utils.HasilData
import retrofit2.HttpException

suspend  fun <T> safeProfileApiCall(apiCall : suspend () -> T) : HasilData<T> {
    return try {
        HasilData.Loading
        val respon = apiCall()

        HasilData.Success(respon)
    }catch (e : HttpException){
        // Only 401 maps to Unauthorized. Every other HTTP status becomes Unknown with the profile
        // message.
        if (e.code() == 401){
            HasilData.Failure(exception = AuthError.Unauthorized())
        } else {
            HasilData.Failure(exception = AuthError.Unknown("Terjadi kesalahan mendapatkan profile"))
        }
    }catch (e: IOException){
        HasilData.Failure(exception = AuthError.NetworkError)
    }catch (e : Exception){
        HasilData.Failure(exception = AuthError.Unknown("Kesalahan tidak diketahui."))
    }
}
