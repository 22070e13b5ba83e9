/*
 * Lists the app name and two policy entries under a back-arrow top bar. Tapping an entry navigates
 * to the WebView route built from that entry's title and address.
 */
package marketplace.x.cod.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import marketplace.x.cod.navigation.Screen
import marketplace.x.cod.utils.AppConstant
import marketplace.x.cod.utils.BackTopBar

/**
 * Settings: the app name and the two policy pages, each opened in the WebView screen.
 */
@Composable
fun SettingScreen(navController: NavController) {
    // innerPadding keeps the column below the top bar.
    Scaffold(
        topBar = {
            BackTopBar("Pengaturan", navController)
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            Text(
                text = AppConstant.APP_NAME,
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // Pairs of title and address; the title serves as the list label and is also passed
            // into the route.
            listOf(
                "Kebijakan Privasi" to AppConstant.URL_KEBIJAKAN_PRIVASI,
                "Kebijakan Pengguna" to AppConstant.URL_KEBIJAKAN_PENGGUNA
            ).forEach { (title, url) ->
                ListItem(
                    headlineContent = { Text(title) },
                    modifier = Modifier.clickable {
                        // createRoute puts both values into the destination route, and
                        // launchSingleTop stops a repeated tap from stacking a second WebView
                        // while one is on top.
                        navController.navigate(Screen.WebView.createRoute(title, url)) { launchSingleTop = true }
                    }
                )
            }
        }
    }
}
