/*
 * Sets up navigation with the editor screen as the start destination and a preview screen that
 * reads an optional path argument from the route.
 */
package marketplace.x.cod.video_test

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun VideoMainPage(modifier: Modifier = Modifier) {
    val navController = rememberNavController()

    NavHost(navController = navController, startDestination = "editor") {
        composable("editor") { VideoEditorScreen(navController) }
        // The path is a query argument, so a missing value reaches VideoPreview as null.
        composable("preview?path={path}") { backStackEntry ->
            val videoPath = backStackEntry.arguments?.getString("path")
            VideoPreview(navController, videoPath)
        }
    }
}
