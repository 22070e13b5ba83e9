/*
 * Builds the app's main screen. A bottom bar switches between a reels feed, a reels list and the
 * user's profile, and login and upload state add overlays on top. HomeScreen reads the access
 * token from CekLoginViewModel and the upload flag and result from UploadVideoViewModel, and it
 * passes the same upload model on to the profile tab. TikTokBottomBar only reports taps;
 * HomeScreen then decides whether to select a tab, go to the upload route or open the LoginScreen
 * sheet. NotifHome draws the progress card shown during an upload, and CustomAddButton is a
 * separate gradient plus button.
 */
package marketplace.x.cod.home

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import compose.icons.EvaIcons
import compose.icons.evaicons.Fill
import compose.icons.evaicons.fill.Plus
import marketplace.x.cod.login.data.CekLoginViewModel
import marketplace.x.cod.login.screen.LoginScreen
import marketplace.x.cod.navigation.Screen
import marketplace.x.cod.reels.screen.ReelsListScreen
import marketplace.x.cod.reels.screen.ReelsVideoScreen
import marketplace.x.cod.uploadVideo.data.UploadVideoViewModel
import marketplace.x.cod.user.screen.MeProfileScreen

/**
 * Gate for the tabs. Add and Profile need a non-blank access token, while Home and Search are
 * always reachable.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    uploadVideoViewModel: UploadVideoViewModel,
    model: CekLoginViewModel = hiltViewModel()

) {

    val context = LocalContext.current
    // Starts as false, so no progress card is shown before the LiveData gives its first value.
    val isUploading by uploadVideoViewModel.isUploading().observeAsState(false)
    // Null until the first upload finishes, which leaves the toast effect below with nothing to
    // do.
    val uploadResult by uploadVideoViewModel.uploadResult.observeAsState()
    // Saved with rememberSaveable, so the chosen tab survives rotation and state restoration, not
    // just recomposition.
    var selectedItem by rememberSaveable { mutableStateOf(NavItem.Home) }
    // Keeps the saveable state of each tab under its own key, so a tab's remembered values come
    // back after switching away and back.
    val holder = rememberSaveableStateHolder()
    var showLogin by remember { mutableStateOf(false) }
    // Skipping the partially expanded stop makes the login sheet open straight to its full 95%
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The token decides both whether the sheet may show and which tabs are allowed.
    val accessToken by model.accessToken.collectAsState()


    // The sheet is composed only while both conditions hold, so a token that becomes non-blank
    // removes it; showLogin is then cleared too, so a later logout does not bring it back.
    LaunchedEffect(accessToken) { if (!accessToken.isNullOrBlank()) showLogin = false }
    if (showLogin && accessToken.isNullOrBlank()) {
        LoginScreen(
            navController = navController,
            onDismiss = { showLogin = false },
            sheetState = sheetState,
            modifier = Modifier
                .fillMaxHeight(0.95f)
        )
    }


    // Keyed on the result object, so each new result shows one toast and an unchanged result is
    // not shown again.
    LaunchedEffect(uploadResult) {
        uploadResult?.let { result ->
            result.onSuccess { data ->
                Toast.makeText(context, "Upload sukses! URL: ${data.message}", Toast.LENGTH_LONG).show()
            }
            // A failed Result carries the error, and the toast shows its message text.
            result.onFailure { error ->
                Toast.makeText(context, "Upload gagal: ${error.message}", Toast.LENGTH_LONG).show()
            }
        }
    }





    // Bar taps are routed by matching on item titles, so these checks rely on the titles being
    // exactly "Add" and "Profile".
    Scaffold(
        bottomBar = {
            TikTokBottomBar(
                selectedItem = selectedItem,
                onItemSelected = { item ->
                    val tampil = listOf("Add", "Profile")
                    if(accessToken.isNullOrBlank() && item.title in tampil){
                        // The current tab stays selected. For example, a logged-out tap on Profile
                        // opens the sheet while Home stays in place.
                        showLogin = true
                    }else if(item.title == "Add"){
                        // Add never becomes the selected tab. It opens the upload screen, and
                        // launchSingleTop stops repeated taps from stacking several copies of it
                        // on the back stack.
                        navController.navigate(Screen.UploadVideo.route){
                            launchSingleTop = true
                        }
                    }else{
                        // Only reached for Home and Search, or for Profile once a token exists.
                        selectedItem = item
                    }
                }
            )
        }

    ) { innerPadding ->

        Box (modifier = Modifier.padding(innerPadding)){

            // The key must be the same value that picks the screen below, so each screen's state
            // is saved under its own item.
            holder.SaveableStateProvider(selectedItem) {
                when (selectedItem) {
                    NavItem.Home -> ReelsVideoScreen(navController)
                    NavItem.Search -> ReelsListScreen()
                    NavItem.Add -> Text("Add")
                    // Logging out while on Profile sends the user back to Home, so no tab that
                    // needs a token stays visible without one.
                    NavItem.Profile -> MeProfileScreen(navController,
                        onLogOut = {
                            selectedItem = NavItem.Home
                        },

                        uploadVideoViewModel = uploadVideoViewModel)
                }
            }

            // NotifHome fills this Box and puts its card at the top, so the card sits 64dp below
            // the top edge (16dp padding plus 48dp) despite the BottomCenter align.
            if (isUploading) {
                NotifHome(title = "Proses Upload",
                    modifier = Modifier.align(Alignment.BottomCenter))
            }

        }



    }

}




@Composable
fun TikTokBottomBar(
    selectedItem: NavItem,
    onItemSelected: (NavItem) -> Unit
) {
    // One bar item per NavItem entry, in declaration order.
    val navItems = NavItem.entries

    Box(
        modifier = Modifier.navigationBarsPadding() // aman dari gesture area
    ) {
        // A fixed 55dp height and zero tonal elevation give a flat bar in the background color
        // with no tint.
        NavigationBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)
                .align(Alignment.Center),
            containerColor = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp
        ) {
            navItems.forEach { navItem ->
                val isSel = selectedItem == navItem
                // With label set to null only icons show, so the text colors below have no visible
                // effect. The title is still given to screen readers as the content description.
                NavigationBarItem(
                    selected = isSel,
                    onClick = { onItemSelected(navItem) },
                    icon = {
                        Icon(navItem.icon, contentDescription = navItem.title)
                    },
                    label = null,
                    colors = NavigationBarItemColors(
                        selectedIconColor = MaterialTheme.colorScheme.onBackground,
                        selectedTextColor = MaterialTheme.colorScheme.outline,
                        selectedIndicatorColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                        unselectedIconColor = MaterialTheme.colorScheme.outline,
                        unselectedTextColor = MaterialTheme.colorScheme.outline,
                        disabledIconColor = MaterialTheme.colorScheme.outline,
                        disabledTextColor = MaterialTheme.colorScheme.outline
                    )
                )
            }
        }
    }
}



@Composable
fun CustomAddButton(onClick: () -> Unit) {
    // clip comes before background and clickable, so both the gradient and the press ripple follow
    // the 10dp rounded corners.
    Box(
        modifier = Modifier
            .height(30.dp)
            .width(70.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(
                Brush.horizontalGradient(
                    colors = listOf(Color.Red, Color.Yellow)
                )
            )

            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = EvaIcons.Fill.Plus, // ganti dengan icon yang kamu suka
            contentDescription = "Add",
            tint = Color.White
        )
    }
}

/**
 * The modifier is applied to the outer full-size Box, not to the card, so a caller's alignment
 * moves the whole layer.
 */
@Composable
fun NotifHome(
    title: String,
    modifier: Modifier = Modifier
){
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Padding, shape and elevation give a floating card, and the 0.95 alpha lets a little of
        // the content behind it show through.
        Card(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 48.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.95f)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This spinner has no progress value, so it keeps turning and shows no upload
                // percentage.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
