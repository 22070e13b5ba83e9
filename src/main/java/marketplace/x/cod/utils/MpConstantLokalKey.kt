/*
 * Holds constant string keys for local storage, covering search history, user, notification, home
 * page, location and auth token entries.
 */
package marketplace.x.cod.utils

object MpConstantLokalKey {

    const val SEARCH_HISTORY = "search_history"
    const val USER_PREF = "user_prefs"
    const val NOTIFIKASI = "notifikasi_prefs"
    const val PAGE_HOME_INISIAL = "page_home_prefs"
    const val LOCATION_LOKAL = "location_prefs"

    const val TOKEN_LOKAL = "mp_auth_prefs"
    const val TOKEN_LOKAL_REFRESH = "refresh_token"

}
