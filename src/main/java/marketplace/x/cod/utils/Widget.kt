/*
 * Provides two shared Compose pieces: an empty-state placeholder that shows a grey icon above a
 * grey caption, and a top app bar whose back arrow pops the navigation stack through
 * safePopBackStack. Both are stateless and draw only from their parameters, so the caller decides
 * when each one appears.
 */
package marketplace.x.cod.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import marketplace.x.cod.navigation.safePopBackStack

/**
 * Fills all the space it is given and pins its content to the top, 80 dp down, instead of centring
 * it vertically, so the placeholder sits at the same height whatever the container size.
 */
@Composable
fun DataKosongWidget(title: String,icon: ImageVector,) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 80.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // With contentDescription null, screen readers skip the icon and read only the title text
        // below it.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Color.Gray
        )
        Spacer(modifier = Modifier.height(8.dp))
        // No maxLines is set, so a long message wraps onto further lines instead of being cut off.
        Text(
            text = title,
            color = Color.Gray,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Top bar of a pushed screen: its title and a back button that pops through safePopBackStack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackTopBar(title: String, navController: NavController) {
    // The title is held to one line and a long one ends in an ellipsis.
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            IconButton(onClick = { navController.safePopBackStack() }) {
                // The auto-mirrored arrow flips under right-to-left layouts, and the description
                // gives screen readers a label for the button.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Kembali")
            }
        }
    )
}
