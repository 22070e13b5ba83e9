package marketplace.x.cod.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

private const val NAVIGATION_DELAY = 500L
/**
 * Process-wide, so one throttle covers every NavController and screen.
 */
private var lastNavTime = 0L

// Ignores repeated back presses that arrive within NAVIGATION_DELAY of the last one.
fun NavController.safePopBackStack() {
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastNavTime > NAVIGATION_DELAY) {
        lastNavTime = currentTime
        popBackStack()
    }
}

fun NavBackStackEntry.getStringArg(argName: String, default: String = ""): String {
    // Navigation has already reversed the Uri.encode applied by Screen.WebView.createRoute.
    return arguments?.getString(argName) ?: default
}

fun NavBackStackEntry.getBooleanArg(argName: String, default: Boolean = false): Boolean {
    // A missing key gives false, so default applies only when arguments is null.
    return arguments?.getBoolean(argName) ?: default
}
fun NavBackStackEntry.getIntArg(argName: String, default: Int = 0): Int {
    return arguments?.getInt(argName) ?: default
}
