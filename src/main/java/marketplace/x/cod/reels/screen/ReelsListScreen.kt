/*
 * Shows a searchable, pull-to-refresh, three-column grid of video thumbnails driven by the state
 * flow of ReelsListViewModel, and requests another page when the last loaded item scrolls into
 * view. The search field keeps its text locally and hands it to model.search only on the
 * keyboard's search action. Pull-to-refresh goes through refresh, which calls resetData inside a
 * coroutine while toggling the indicator flag. Tapping a thumbnail flips that tile's own
 * remembered flag, which composes a full-width dialog playing the video until it is dismissed.
 */
package marketplace.x.cod.reels.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import compose.icons.EvaIcons
import compose.icons.evaicons.Fill
import compose.icons.evaicons.fill.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import marketplace.x.cod.reels.data.ReelsListViewModel
import marketplace.x.cod.reels.model.Video
import marketplace.x.cod.user.screen.ImageBanner
import marketplace.x.cod.utils.CustomPullRefreshIndicator
import marketplace.x.cod.utils.DataKosongWidget
import marketplace.x.cod.video.DashVideoPlayer

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReelsListScreen(
    model: ReelsListViewModel = hiltViewModel()
) {
    // Because uiState is a delegated State, every read inside the collector below sees the latest
    // emitted state, not the one captured when the effect started.
    val uiState by model.state.collectAsState()
    val listState = rememberLazyGridState()
    val searchQuery = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    // Load the next page once the last item becomes visible
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the computed index changes, and emits null while no item is
        // visible, so resting on the same last item does not fire a second time.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleItemIndex ->
                val lastIndex = uiState.data.lastIndex

                // Example: with 12 videos, lastIndex is 11, and getData runs once index 11 is the
                // last visible item, nothing is loading and hasMoreData is true. With an empty
                // list, lastIndex is -1, which no visible index or null equals.
                if (lastVisibleItemIndex == lastIndex &&
                    !uiState.isLoading &&
                    uiState.hasMoreData
                ) {
                    model.getData()
                }
            }
    }

    // Drives the refresh indicator and is the refreshing input of the pull-refresh state below.
    val isRefreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val state = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = { refresh(scope, isRefreshing, model) }
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each keystroke updates searchQuery, but the query reaches the model only from onSearch,
        // which also clears focus and so hides the keyboard.
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(12.dp)),
            placeholder = { Text("Cari video") },
            leadingIcon = { Icon(EvaIcons.Fill.Search, contentDescription = null) },
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    model.search(searchQuery.value)
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onBackground,
                unfocusedTextColor = MaterialTheme.colorScheme.onBackground,
                focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                cursorColor = MaterialTheme.colorScheme.onBackground,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent
            )
        )

        CustomPullRefreshIndicator(state = state)

        // The empty message interpolates the field's current text, which can differ from the last
        // submitted query because the text changes on every keystroke.
        if (uiState.data.isEmpty() && !uiState.isLoading)
            DataKosongWidget(
                "Belum ada Video terkait ${searchQuery.value}",
                EvaIcons.Fill.Search
            )

        val list = uiState.data

        // Three fixed columns, and the pull-refresh gesture on the grid is always enabled by the
        // literal true.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(state, true),
            state = listState
        ) {
            items(list) { video ->
                VideoThumbnailItem(video)
            }

            if (uiState.isLoading) {
                // While loading, an empty item spanning all three columns is appended at index
                // data.size, so it sits after the last video and never equals lastIndex.
                item(span = { GridItemSpan(3) }) {
                }
            }
        }
    }
}

/**
 * Launched in the screen's composition scope, so the coroutine is cancelled if the screen leaves
 * composition.
 */
private fun refresh(
    refreshScope: CoroutineScope,
    refreshing: MutableState<Boolean>,
    model: ReelsListViewModel
) {
    refreshScope.launch {
        // The flag stays true only between these two assignments, that is, for as long as the
        // resetData call takes to return in this coroutine.
        refreshing.value = true
        model.resetData()
        refreshing.value = false
    }
}

@Composable
fun VideoThumbnailItem(video: Video) {
    // Each tile keeps its own flag, so only the tapped tile's dialog opens.
    val showPlayer = remember { mutableStateOf(false) }

    // Tiles keep a 9:16 portrait ratio, and the clip comes before the background so the grey fill
    // follows the rounded corners.
    Box(
        modifier = Modifier
            .aspectRatio(9f / 16f)
            .padding(2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Gray)
            .fillMaxWidth()
            .clickable { showPlayer.value = true }
    ) {
        ImageBanner(video.thumbnail_url)
    }

    // The dialog exists only while the flag is true; its dismiss callback resets the flag and
    // removes it.
    if (showPlayer.value) {
        SinglePlayerDialog(video) { showPlayer.value = false }
    }
}

@Composable
fun SinglePlayerDialog(video: Video, onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 16f)
                .background(Color.Black, RoundedCornerShape(16.dp))
        ) {
            DashVideoPlayer(video, true)

            // Aligned to the top end of the Box, the close button draws over the player and calls
            // the same onDismiss as a dismiss request from the dialog itself.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
            ) {
                Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}
