package marketplace.x.cod.login.manager

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenStorage @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Private app preferences; every write uses apply, so it is saved asynchronously.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("mp_auth_prefs", Context.MODE_PRIVATE)

    fun saveRefreshToken(token: String) {
        prefs.edit().putString("refresh_token", token).apply()
    }

    fun getRefreshToken(): String? {
        // Returns an empty string, not null, when no refresh token is stored.
        return prefs.getString("refresh_token", "")
    }

    fun clearRefreshToken() {
        prefs.edit().remove("refresh_token").apply()
    }
}
