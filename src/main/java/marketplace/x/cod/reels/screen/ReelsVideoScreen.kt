/*
 * Builds a full-screen vertical video feed. ReelsVideoScreen reads the view model's state and
 * shows a loading spinner, an empty-state message or VideoPager, with ReelsTabBar drawn on top.
 * VideoPager swipes through the list one video at a time. It plays only the page that is current
 * and asks the view model for more data when the user gets near the end. The selected tab is kept
 * only inside the screen and, in this code, only changes how the tab bar is highlighted.
 */
package marketplace.x.cod.reels.screen

import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import compose.icons.EvaIcons
import compose.icons.evaicons.Fill
import compose.icons.evaicons.fill.VideoOff
import marketplace.x.cod.reels.data.ReelsViewModel
import marketplace.x.cod.reels.model.Video
import marketplace.x.cod.utils.DataKosongWidget
import marketplace.x.cod.video.DashVideoPlayer

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun ReelsTabBar(
    selectedTab: ReelsTab,
    onTabSelected: (ReelsTab) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Adds one clickable label for each ReelsTab entry, in declaration order. Only the entry
        // equal to selectedTab is white and bold.
        ReelsTab.entries.forEach { tab ->
            val isSelected = tab == selectedTab

            Text(
                text = tab.label,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { onTabSelected(tab) },
                color = if (isSelected) Color.White else Color.Gray,
                fontSize = 16.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReelsVideoScreen(
    navController: NavController,
    model: ReelsViewModel = hiltViewModel(),
) {
    val videoPagerState by model.state.collectAsState()
    val videoList = videoPagerState.data

    // Starts on ForYou and is kept with remember, so it lasts through recompositions but is never
    // passed to the view model.
    var selectedTab by remember { mutableStateOf(ReelsTab.ForYou) }

    Box(modifier = Modifier.fillMaxSize()) {

        // The full-screen spinner replaces the content only while loading and currentPage is 1.
        // Loading at any other value falls through, so the existing pager stays on screen while
        // more items arrive.
        if (videoPagerState.isLoading && videoPagerState.currentPage == 1) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else if (videoList.isEmpty()) {
            // Reached only when the list is empty and the spinner is not shown, so VideoPager
            // always gets at least one video.
            DataKosongWidget(
                "Belum ada Video upload sekarang",
                EvaIcons.Fill.VideoOff
            )
        } else {
            VideoPager(
                navController = navController,
                videoList = videoList,
                viewModel = model,
            )
        }

        // Declared after the content in the same Box, so it is drawn over the pager at the top
        // center.
        ReelsTabBar(
            selectedTab = selectedTab,
            onTabSelected = { selectedTab = it },
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideoPager(
    navController: NavController,
    videoList: List<Video>,
    viewModel: ReelsViewModel,
    initialPage: Int = 0
) {

    // pageCount is a lambda that reads videoList.size, so the pager picks up a longer list without
    // resetting its position.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { videoList.size})
    val currentPage by rememberUpdatedState(pagerState.currentPage)

    // Load the next page when nearing the end of the list
    LaunchedEffect(pagerState.currentPage, videoList.size) {
        // Fires on the last two pages. For example, with 10 videos, pages 8 and 9 call getData.
        // The effect is keyed on page and size, so staying on page 9 calls it only once until the
        // list grows or the page changes.
        if (pagerState.currentPage >= videoList.size - 2) {
            viewModel.getData()
        }
    }

    // atMost(1) limits a fling to one page, and dampingRatio 1f snaps without overshoot. Keys come
    // from video ids, so they must be unique within the list.
    VerticalPager(
        state = pagerState,
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(1),
            decayAnimationSpec = rememberSplineBasedDecay(),
            snapAnimationSpec = spring(dampingRatio = 1f, stiffness = 1500f),
            snapPositionalThreshold = 0.999f
        ),
        key = { videoList[it].id }
    ) { page ->

        val isCurrentPage by rememberUpdatedState(page == currentPage)

        // Only the page that equals the pager's current page plays. Neighbouring pages that are
        // composed stay paused.
        DashVideoPlayer(
            video = videoList[page],
            isPlaying = isCurrentPage,
        )
    }

}
