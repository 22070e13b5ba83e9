/*
 * Shows a web page inside the app below the shared back bar, with JavaScript enabled.
 */
package marketplace.x.cod.website

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import marketplace.x.cod.utils.BackTopBar

/**
 * Shows url in a WebView under a top bar with title and a back button. Links open inside it.
 */
@Composable
fun WebViewScreen(navController: NavController, title: String, url: String) {
    // The Scaffold's inner padding keeps the page below the top bar.
    Scaffold(
        topBar = {
            BackTopBar(title, navController)
        }
    ) { innerPadding ->
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = WebViewClient()
                    // The page is loaded only when the view is created in factory, so a later url
                    // argument is not loaded into the same WebView.
                    loadUrl(url)
                }
            },
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        )
    }
}
