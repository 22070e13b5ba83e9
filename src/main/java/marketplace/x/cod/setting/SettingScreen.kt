package marketplace.x.cod.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import marketplace.x.cod.navigation.Screen
import marketplace.x.cod.navigation.safePopBackStack
import marketplace.x.cod.utils.AppConstant

/**
 * Settings: the app name and the two policy pages, each opened in the WebView screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingScreen(navController: NavController) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Pengaturan") },
                navigationIcon = {
                    IconButton(onClick = { navController.safePopBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Kembali")
                    }
                }
            )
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
            ListItem(
                headlineContent = { Text("Kebijakan Privasi") },
                modifier = Modifier.clickable {
                    navController.navigate(
                        Screen.WebView.createRoute("Kebijakan Privasi", AppConstant.URL_KEBIJAKAN_PRIVASI)
                    ) { launchSingleTop = true }
                }
            )
            ListItem(
                headlineContent = { Text("Kebijakan Pengguna") },
                modifier = Modifier.clickable {
                    navController.navigate(
                        Screen.WebView.createRoute("Kebijakan Pengguna", AppConstant.URL_KEBIJAKAN_PENGGUNA)
                    ) { launchSingleTop = true }
                }
            )
        }
    }
}
