/*
 * Renders a profile screen with a side drawer, a paged three-column video list, pull-to-refresh
 * and an avatar picker. MeProfileScreen switches on MeViewModel's state: success shows
 * TikTokProfileUI inside a navigation drawer, failure shows a login message or a retry widget, and
 * any other state shows a spinner. A logout started from the drawer returns through
 * LogoutViewModel's state, which closes the drawer and then calls onLogOut. TikTokProfileUI reads
 * MyVideoViewModel's list, loads more as the last row scrolls into view, and resets the list after
 * a successful upload or a pull refresh, which also reloads the profile.
 */
package marketplace.x.cod.user.screen

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import marketplace.x.cod.home.DrawerContent
import marketplace.x.cod.login.data.LogoutViewModel
import marketplace.x.cod.login.screen.ErrorDataWidget
import marketplace.x.cod.reels.data.MyVideoViewModel
import marketplace.x.cod.uploadVideo.data.UploadVideoViewModel
import marketplace.x.cod.user.data.MeViewModel
import marketplace.x.cod.user.model.UserModel
import marketplace.x.cod.utils.AuthError
import marketplace.x.cod.utils.HasilData

@Composable
fun MeProfileScreen(
    navController: NavController,
    onLogOut: () -> Unit,
    uploadVideoViewModel: UploadVideoViewModel,
    model: MeViewModel = hiltViewModel(),
) {

    val context = LocalContext.current
    val logoutViewModel: LogoutViewModel = hiltViewModel()
    val logoutState = logoutViewModel.logoutState.collectAsState()
    val state = model.state.collectAsState()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()

    // Keyed on the logout state, so it reruns whenever that value changes. On success the drawer
    // close is awaited before onLogOut runs. On failure a short toast is shown. Any other state
    // does nothing.
    LaunchedEffect(logoutState.value) {
        when (logoutState.value) {
            is HasilData.Success -> {
                drawerState.close()
                onLogOut()
            }

            is HasilData.Failure -> {
                Toast.makeText(context, "Terjadi Kesalahan", Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // Only the success branch builds the drawer, so the menu callback and the logout action
        // exist only while profile data is loaded.
        when (val data = state.value) {
            is HasilData.Success -> {
                ModalNavigationDrawer(
                    drawerContent = {
                        DrawerContent(navController = navController) {
                            logoutViewModel.logout()
                        }

                    }, drawerState = drawerState
                ) {
                    TikTokProfileUI(
                        user = data.data.data,
                        onMenuClick = {
                            scope.launch { drawerState.open() }
                        },
                        meViewModel = model,
                        uploadVideoViewModel = uploadVideoViewModel
                    )
                }
            }

            is HasilData.Failure -> {
                // An unauthorized error shows a plain message with no retry. Every other error
                // offers a retry that calls getMe again.
                when (data.exception) {
                    is AuthError.Unauthorized -> {
                        Text(text = "Login Dibutuhkan")
                    }

                    else -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.Center
                        ) {
                            ErrorDataWidget(
                                onClick = {
                                    model.getMe()
                                }
                            )
                        }

                    }
                }
            }

            else -> {
                // Covers every state that is neither success nor failure, such as loading.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }


    }
}

@Composable
fun TikTokProfileUI(
    user: UserModel,
    onMenuClick: () -> Unit,
    meViewModel: MeViewModel,
    uploadVideoViewModel: UploadVideoViewModel,
    model: MyVideoViewModel = hiltViewModel(),
) {
    val showAvatarSheet = remember { mutableStateOf(false) }
    // The LiveData value is null until the first upload result arrives, and the effect below skips
    // null.
    val uploadResultState = uploadVideoViewModel.uploadResult.observeAsState()

    // Builds 11 avatar choices whose file numbers run from 1 to 11, because the index is shifted
    // by one.
    val avatarUrls =
        List(11) { index -> "https://assets.example/avatar/${index + 1}.jpg" }
    val videoState = model.state.collectAsState()
    val listState = rememberLazyListState()

    // snapshotFlow emits only when the last visible index changes. Each emission reads the newest
    // video state. The isLoading check stops a second request while one is already running. For
    // example, 7 videos make 3 rows at list indices 2 to 4, so the threshold is 3 + 1 = 4 and
    // getData fires once row index 4 is visible. With no videos the threshold is 1, so a visible
    // header alone triggers a load.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.collect { lastVisibleIndex ->
            val current = videoState.value
            // The video rows come after the refresh indicator and the profile header
            if (lastVisibleIndex != null && !current.isLoading &&
                lastVisibleIndex >= current.data.chunked(3).size + 1
            ) {
                model.getData()
            }
        }
    }

    // Resets the video list only when an upload reports success, so the list reloads with the new
    // video.
    LaunchedEffect(uploadResultState.value) {
        uploadResultState.value?.let {
            if (it.isSuccess) {
                model.resetData()
            }
        }
    }
    val refreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Every pull calls refresh with this scope and flag, and the flag becomes the indicator's
    // refreshing value.
    val pullRefreshState = rememberPullRefreshState(refreshing.value, { refresh(scope, refreshing, model, meViewModel) })


    // Item order matters to the paging threshold above: indicator, header, the optional empty
    // item, the video rows, then the optional loading item.
    LazyColumn(
        modifier = Modifier
            .pullRefresh(pullRefreshState, true)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
            item {
                PullRefreshIndicatorItem(pullRefreshState)
            }

        item {
            ProfileHeaderItem(user, onMenuClick, showAvatarSheet)
        }
        // Shown only when not loading, so the empty message does not appear while the first page
        // is loading.
        if (videoState.value.data.isEmpty() && !videoState.value.isLoading) {
            item { EmptyVideoItem() }
        }

        // Splits videos into rows of at most three, so a final row can hold one or two.
        val groupedVideos = videoState.value.data.chunked(3)
        items(groupedVideos.size) { index ->
            VideoRowContent(
                videos = groupedVideos[index]
            )
        }
        if (videoState.value.isLoading) {
            item {
                LoadingItem()
            }

        }
    }
    // Sits outside the LazyColumn so it does not scroll with the list. Choosing an avatar sends
    // the URL with this user's id to updateAvatar and hides the sheet.
    AvatarSelectionBottomSheet(
        visible = showAvatarSheet.value,
        onDismiss = {
            showAvatarSheet.value = false
        },
        onAvatarSelected = {
            meViewModel.updateAvatar(userId = user.id, avatarUrl = it)
            showAvatarSheet.value = false
        }, avatarUrls = avatarUrls
    )

}


/**
 * Draws a bold count above a smaller title, centered in a column.
 */
@Composable
fun ProfileStat(title: String, count: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            count.toString(), color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            title, color = MaterialTheme.colorScheme.outline,
            fontSize = 12.sp,
        )
    }
}



/**
 * Sets the refreshing flag on before and off after the two reload calls. The video list is reset
 * first, then the profile is fetched again through getMe.
 */
private fun refresh(
    scope: CoroutineScope,
    refreshing: MutableState<Boolean>,
    model: MyVideoViewModel,
    meViewModel: MeViewModel
) {
    scope.launch {
        refreshing.value = true
        model.resetData()
        meViewModel.getMe()
        refreshing.value = false
    }
}
