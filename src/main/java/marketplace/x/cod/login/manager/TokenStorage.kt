/*
 * Keeps the refresh token in a private SharedPreferences file, which persists across app restarts,
 * and saves, reads and removes it under one shared key.
 */
package marketplace.x.cod.login.manager

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import marketplace.x.cod.utils.MpConstantLokalKey

@Singleton
class TokenStorage @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(MpConstantLokalKey.TOKEN_LOKAL, Context.MODE_PRIVATE)

    fun saveRefreshToken(token: String) {
        prefs.edit().putString(MpConstantLokalKey.TOKEN_LOKAL_REFRESH, token).apply()
    }

    fun getRefreshToken(): String? {
        // This returns an empty string, not null, when nothing has been saved or after
        // clearRefreshToken has removed the key.
        return prefs.getString(MpConstantLokalKey.TOKEN_LOKAL_REFRESH, "")
    }

    fun clearRefreshToken() {
        prefs.edit().remove(MpConstantLokalKey.TOKEN_LOKAL_REFRESH).apply()
    }
}
