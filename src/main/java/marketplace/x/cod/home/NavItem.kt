package marketplace.x.cod.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bottom bar tabs; declaration order is the left-to-right order of the bar.
 */
enum class NavItem(val title: String, val icon: ImageVector) {
    Home("Home", Icons.Default.Home),
    Search("Search", Icons.Default.Search),
    Add("Add", Icons.Default.Add),
    Profile("Profile", Icons.Default.Person)
}
