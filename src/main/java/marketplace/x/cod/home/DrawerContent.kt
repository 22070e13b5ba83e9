/*
 * Renders the side drawer as five fixed entries: four navigate through the NavController by Screen
 * route, and the last only invokes onLogout.
 */
package marketplace.x.cod.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import marketplace.x.cod.navigation.Screen

/**
 * Drawer of the profile tab: settings, live watch and broadcast, the video editor, and logout handed
 * back to the caller.
 */
@Composable
fun DrawerContent(navController: NavController, onLogout: () -> Unit) {
    ModalDrawerSheet {
        // selected is false on every entry, so none is highlighted as current. launchSingleTop
        // stops a tap on the screen already on top from pushing a second copy.
        NavigationDrawerItem(
            label = { Text("Pengaturan") },
            selected = false,
            onClick = {
                navController.navigate(Screen.Setting.route) { launchSingleTop = true }
            },
            icon = { Icon(Icons.Default.Settings, contentDescription = null) },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
        )
        // The three entries that differ only in label, route and icon come from this list, and its
        // order is their order in the drawer.
        listOf(
            Triple("Tonton Live", Screen.LiveWatch, Icons.Default.PlayArrow),
            Triple("Siaran Live", Screen.LiveBroadcast, Icons.Default.Share),
            Triple("Editor Video", Screen.VideoEditor, Icons.Default.Edit)
        ).forEach { (label, screen, icon) ->
            NavigationDrawerItem(
                label = { Text(label) },
                selected = false,
                onClick = { navController.navigate(screen.route) { launchSingleTop = true } },
                icon = { Icon(icon, contentDescription = null) },
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
            )
        }
        // The drawer neither navigates nor closes itself here, so ending the session and leaving
        // the screen are up to the caller's onLogout.
        NavigationDrawerItem(
            label = { Text("Keluar") },
            selected = false,
            onClick = onLogout,
            icon = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null) },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
        )
    }
}
