/*
 * Builds the app's navigation host, with one remembered NavController driving a NavHost that
 * starts at Home and maps each Screen route to its composable. Home and UploadVideo receive the
 * same UploadVideoViewModel instance, so state one sets is visible to the other. Every destination
 * shares one set of slide-and-fade transitions, and WebView is the only destination that reads
 * path arguments from its back stack entry.
 */
package marketplace.x.cod.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import marketplace.x.cod.R
import marketplace.x.cod.home.HomeScreen
import marketplace.x.cod.live.LiveStreamBroadcaster
import marketplace.x.cod.live.LiveStreamingScreen
import marketplace.x.cod.navigation.Screen.Home
import marketplace.x.cod.navigation.Screen.LiveBroadcast
import marketplace.x.cod.navigation.Screen.LiveWatch
import marketplace.x.cod.navigation.Screen.Setting
import marketplace.x.cod.navigation.Screen.UploadVideo
import marketplace.x.cod.navigation.Screen.VideoEditor
import marketplace.x.cod.navigation.Screen.WebView
import marketplace.x.cod.setting.SettingScreen
import marketplace.x.cod.uploadVideo.UploadVideoScreen
import marketplace.x.cod.uploadVideo.data.UploadVideoViewModel
import marketplace.x.cod.video_test.VideoMainPage
import marketplace.x.cod.website.WebViewScreen

/**
 * The hiltViewModel default is resolved where NavigationGraph is called, outside any destination,
 * so it is not scoped to a single back stack entry.
 */
@Composable
fun NavigationGraph(
    modifier: Modifier = Modifier,
    model: UploadVideoViewModel = hiltViewModel()
) {
    // The controller survives recomposition, and passing it to screens lets them navigate or pop
    // within this same host.
    val navController = rememberNavController()

    // Going forward, the new screen slides in from 200 px right while the old one slides 200 px
    // left, and going back mirrors this; slides take 300 ms and fades take 200 ms.
    NavHost(
        navController = navController,
        startDestination = Home.route,
        modifier = modifier.background(MaterialTheme.colorScheme.background),
        enterTransition = {
            slideInHorizontally(initialOffsetX = { 200 }, animationSpec = tween(300)) + fadeIn(animationSpec = tween(200))
        },
        exitTransition = {
            slideOutHorizontally(targetOffsetX = { -200 }, animationSpec = tween(300)) + fadeOut(animationSpec = tween(200))
        },
        popEnterTransition = {
            slideInHorizontally(initialOffsetX = { -200 }, animationSpec = tween(300)) + fadeIn(animationSpec = tween(200))
        },
        popExitTransition = {
            slideOutHorizontally(targetOffsetX = { 200 }, animationSpec = tween(300)) + fadeOut(animationSpec = tween(200))
        }
    ) {
        composable(Home.route){
            HomeScreen(
                navController,
                model
            )
        }

        composable(UploadVideo.route){
            UploadVideoScreen(
                navController,
                model
            )
        }

        composable(Setting.route){
            SettingScreen(navController)
        }

        composable(LiveWatch.route){
            LiveStreamingScreen()
        }

        composable(LiveBroadcast.route){
            // The broadcast target URL comes from a string resource, not from the route.
            LiveStreamBroadcaster(stringResource(R.string.live_rtmp_url))
        }

        composable(VideoEditor.route){
            VideoMainPage()
        }

        // The pattern has exactly two path segments, so a url containing "/" only matches when it
        // is encoded as createRoute does.
        composable(
            route = WebView.route,
            arguments = WebView.arguments
        ){
            // Defaults apply only if an argument is absent; both values arrive decoded.
            WebViewScreen(
                navController,
                it.getStringArg("title", "WebView"),
                it.getStringArg("url", "https://google.com")
            )
        }

    }
}
