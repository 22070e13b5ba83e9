/*
 * Declares each navigation destination as a singleton holding its route string and the typed
 * arguments NavHost parses for parameterised routes.
 */
package marketplace.x.cod.navigation

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class Screen(
    val route: String = "",
    val arguments: List<NamedNavArgument> = emptyList()
) {
    data object Home : Screen(route = "home")
    data object Setting : Screen(route = "setting")
    data object UploadVideo : Screen(route = "upload-video")
    data object LoginScreen : Screen(route = "login")
    data object LiveWatch : Screen(route = "live-watch")
    data object LiveBroadcast : Screen(route = "live-broadcast")
    data object VideoEditor : Screen(route = "video-editor")
    data object WebView : Screen(route = "webview/{title}/{url}",
        arguments = listOf(
            navArgument("title") { type = NavType.StringType },
            navArgument("url") { type = NavType.StringType }
        )
    ) {
        fun createRoute(title: String, url: String): String {
            return "webview/" + Uri.encode(title) + "/" + Uri.encode(url)
        }
    }
}
