/*
 * Plays a DASH video from its URL inside a Compose screen and layers taps, likes, follow and
 * comments on top. DashVideoPlayer gets a cached ExoPlayer from rememberExoPlayer, keyed on the
 * URL. It plays the player, or pauses and rewinds it, as isPlaying changes, and releases it when
 * the player is replaced or leaves composition. Like state comes from LikeViewModel's likedMap,
 * falling back to the video's own flag, and both the double tap and the like button send it to
 * likeUnLike. VideoAction draws the text and buttons, and VideoProfilePicture reads
 * FollowViewModel's followState to decide whether to show the follow badge.
 */
package marketplace.x.cod.video

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import compose.icons.EvaIcons
import compose.icons.evaicons.Fill
import compose.icons.evaicons.fill.Heart
import compose.icons.evaicons.fill.MessageCircle
import marketplace.x.cod.comment.screen.CommentInputBottomSheet
import marketplace.x.cod.etc.formatDateLegacy
import marketplace.x.cod.presentation.screen.video.VideoCacheManager
import marketplace.x.cod.presentation.screen.video.widget.VideoControls
import marketplace.x.cod.reels.data.LikeViewModel
import marketplace.x.cod.reels.model.Video
import marketplace.x.cod.user.data.FollowViewModel
import marketplace.x.cod.user.screen.GambarProfil

/**
 * Composes the player view, the tap gestures, the info overlay, the floating hearts and the
 * comment sheet for one video; when no model is passed in, the LikeViewModel comes from Hilt.
 */
@Composable
fun DashVideoPlayer(
    video: Video,
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    model: LikeViewModel = hiltViewModel()
) {
    // Returns the same player across recompositions while video_url is unchanged, and a new,
    // already prepared player once it changes.
    val exoplayer = rememberExoPlayer(
        context = LocalContext.current,
        url = video.video_url
    )

    // Read on each composition, so a new video.video_url restarts the effect below for the new
    // player.
    val url = video.video_url
    // Flipped by a single tap, and reset to false both when playback stops and when the player is
    // disposed, so the controls never reappear on their own.
    val showControl = remember { mutableStateOf(false) }

    // Set by the comment button; the bottom sheet's onDismiss sets it back to false.
    val showComment = remember { mutableStateOf(false) }

    // An entry in likedMap wins even when it is false. Example: is_liked is true and
    // likedMap[video.id] is false, so isLiked is false; with no entry, is_liked is used.
    val isLiked = model.likedMap[video.id] ?: video.is_liked

    // Each double tap appends one HeartData, and each LikeAnimation removes its own entry when it
    // ends, so the list only holds hearts still on screen.
    val heartAnimQueue = remember { mutableStateListOf<HeartData>() }
    // Holds the offset of the latest double tap; nothing else in this composable writes it.
    val tapPos = remember { mutableStateOf(Offset.Zero) }

    // Runs again whenever the page becomes active or inactive, or the URL changes. Stopping also
    // seeks to 0, so the next time this page becomes active the video starts from the beginning
    // rather than where it was left.
    LaunchedEffect(url, isPlaying) {
        if (isPlaying) {
            exoplayer.play()
        } else {
            exoplayer.pause()
            showControl.value = false
            exoplayer.seekTo(0)
        }
    }

    // Keyed on the player, so when a new URL gives a new player, the old one is released here
    // before the new effect starts. Without this, every replaced or scrolled-away player would
    // keep its resources.
    DisposableEffect(exoplayer) {
        onDispose {
            exoplayer.release()
            showControl.value = false
        }
    }

    // Skipping the partial state makes the comment sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    Box(
        modifier = modifier.pointerInput(isLiked, exoplayer) {
            // A double tap both queues a heart at the tap point and calls likeUnLike with the
            // current state, the same call the like button makes. Keyed on the state and the
            // player, so taps always reach the current ones.
            detectTapGestures(
                onDoubleTap = { offset ->

                    tapPos.value = offset
                    heartAnimQueue.add(
                        HeartData(
                            id = heartAnimQueue.size,
                            offset = offset
                        )
                    )
                    model.likeUnLike(video.id, isLiked)
                },
                onTap = {
                    showControl.value = !showControl.value
                    exoplayer.playWhenReady = !exoplayer.playWhenReady
                }
            )
        }
    ) {
        // The factory runs once per view, so later player changes reach the view only through
        // update.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    // The built-in controller is off; a single tap shows VideoControls instead.
                    useController = false
                    player = exoplayer
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            },
            update = {
                // A new URL brings a new player, which the view must show.
                it.player = exoplayer
            }
        )

        // Shares the same player with the overlay, so its controls act on what is on screen.
        if (showControl.value) {
            VideoControls(
                exoPlayer = exoplayer,
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }

        // The gradient runs from transparent to 30% black over the box's full height, since endY
        // is infinite, darkening the area behind the white text.
        Box(
            modifier = Modifier.fillMaxWidth()
                .align(Alignment.BottomStart)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.3f)),
                        startY = 0f,
                        endY = Float.POSITIVE_INFINITY
                    )
                )
                .animateContentSize()
        ) {
            // onLikeClick captures isLiked from this composition, so each recomposition hands the
            // model the current state to flip.
            VideoAction(
                video = video,
                liked = isLiked,
                onLikeClick = { model.likeUnLike(video.id, isLiked) },
                onCommentClick = { showComment.value = true }
            )
        }

        // Reading the snapshot list here recomposes when a heart is added or removed, so a removed
        // heart's animation leaves the screen.
        heartAnimQueue.forEach { heart ->
            LikeAnimation(
                offset = heart.offset,
                onAnimationEnd = { heartAnimQueue.remove(heart) }
            )
        }
    }

    // Shown only while showComment is true, with the sheet state hoisted above so it survives
    // recomposition.
    if (showComment.value) {
        CommentInputBottomSheet(
            vidId = video.id,
            onDismiss = { showComment.value = false },
            sheetState = sheetState
        )
    }

}

/**
 * Builds the cache and data source factory once per call site, and a new player only when url
 * changes; context is not a key, so a later context is ignored.
 */
@Composable
fun rememberExoPlayer(
    context: Context,
    url: String
): ExoPlayer {
    val cache = remember { VideoCacheManager.getCache(context) }
    val factory = remember {
        // Reads go through the disk cache first and fall back to HTTP. FLAG_BLOCK_ON_CACHE waits
        // for a locked cache span instead of going to the network, and FLAG_IGNORE_CACHE_ON_ERROR
        // bypasses the cache after a cache error.
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(
                DefaultHttpDataSource.Factory()
            )
            .setFlags(
                CacheDataSource.FLAG_BLOCK_ON_CACHE or
                        CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
            )
    }

    return remember(url) {
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(factory))
            .build().apply {
                // Declaring the MPD MIME type makes the media source factory treat the URL as DASH
                // whatever its file extension.
                setMediaItem(
                    MediaItem.Builder().setUri(url)
                        .setMimeType(MimeTypes.APPLICATION_MPD)
                        .build()
                )
                // The video loops forever. prepare() starts buffering now, but playWhenReady stays
                // at its default, so playback waits for the LaunchedEffect in DashVideoPlayer.
                repeatMode = Player.REPEAT_MODE_ALL
                prepare()
            }
    }
}

/**
 * Lays out the user name, title, description and date on the left, with report, avatar, like and
 * comment buttons in a column on the right; it holds only the description's expanded flag.
 */
@Composable
fun VideoAction(
    video: Video,
    liked: Boolean = false,
    onLikeClick: () -> Unit,
    onCommentClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Local to this composable, so the description collapses again whenever the item leaves
    // composition.
    var isDescEx by remember { mutableStateOf(false) }
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // LEFT PART: VIDEO AND USER INFO
        Column(
            modifier = Modifier.weight(1f).padding(end = 12.dp)
        ) {
            Text( // USERNAME
                text = "@${video.user.username}",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(bottom = 4.dp)
            )
            Text( // VIDEO TITLE
                text = video.title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.padding(bottom = 4.dp)
            )
            // Collapsed, the description shows two lines ending in an ellipsis; a tap switches to
            // Int.MAX_VALUE lines, and animateContentSize animates the height change.
            Text( // VIDEO DESC
                text = video.description,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White.copy(alpha = 0.85f)
                ),
                maxLines = if (isDescEx) Int.MAX_VALUE else 2, // EXPAND DESC IF TAPPED
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.clickable{
                    isDescEx = !isDescEx
                }.animateContentSize()
            )
            Text( // VIDEO DATE
                text = formatDateLegacy(video.created_at),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color.White.copy(alpha = 0.6f)
                ),
                modifier = Modifier.padding(top = 12.dp)
            )
        }

        // RIGHT PART: BUTTONS
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ReportButtonWithBottomSheet()
            Spacer(modifier = Modifier.height(12.dp))
            // Follow state is not passed from here; VideoProfilePicture reads it from its own
            // FollowViewModel and uses is_followed only as the fallback.
            VideoProfilePicture(
                url = video.user.avatar,
                userId = video.user.id,
                followed = video.user.is_followed
            )
                Spacer(modifier = Modifier.height(8.dp))

            // Only the icon color follows liked; the count text is video.likes_count as given, so
            // it stays the same after a local like.
            ActionButton(
                icon = EvaIcons.Fill.Heart,
                description = "Like",
                count = video.likes_count.toString(),
                onClickAction = onLikeClick,
                iconColor = if (liked) Color.Red else Color.White
            )
            ActionButton(
                icon = EvaIcons.Fill.MessageCircle,
                description = "Comment",
                count = video.comments_count.toString(),
                onClickAction = onCommentClick,
                iconColor = Color.White
            )
        }
    }
}


/**
 * Draws a 35 dp tinted icon in an IconButton with a small bold count below it; the whole click
 * goes to onClickAction.
 */
@Composable
private fun ActionButton(
    icon: ImageVector,
    description: String,
    count: String,
    onClickAction: () -> Unit,
    iconColor: Color = Color.White
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(
            onClick = onClickAction
        ) {
            Icon(
                imageVector = icon,
                contentDescription = description,
                modifier = Modifier.size(35.dp),
                tint = iconColor
            )
        }
        Text(
            text = count,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Shows a round 50 dp avatar in a 64 dp box, with a red plus badge below it while the user is not
 * followed.
 */
@Composable
fun VideoProfilePicture(
    url: String,
    userId: String,
    followed: Boolean,
    modifier: Modifier = Modifier,
    model: FollowViewModel = hiltViewModel()
) {
    // collectAsState subscribes to the flow, so any change to followState recomposes this avatar.
    val followState = model.followState.collectAsState().value

    // As with likes, an entry for userId overrides the followed argument, including a false entry.
    val isFollowed = followState[userId] ?: followed

    Box(
        modifier = modifier.size(64.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(color = Color.Gray, shape = CircleShape)
                .border(width = 2.dp, color = Color.White, shape = CircleShape)
                .clip(CircleShape)
                .clickable {  }
        ) {
            GambarProfil(url, 48)
        }

        // Once followState marks the user as followed, the badge and its click target disappear.
        if (!isFollowed) {
            // The 8 dp offset moves the badge down, so it overlaps the lower edge of the avatar
            // inside the 64 dp bottom-centered box.
            Box(
                modifier = Modifier
                    .offset(y = 8.dp)
                    .size(18.dp)
                    .clip(CircleShape)
                    .background(Color.Red)
                    .border(width = 1.5.dp, color = Color.White, shape = CircleShape)
                    .clickable {
                        // Passes userId and the followed argument to toggleFollow; the entry it
                        // writes into followState decides on the next recomposition whether the
                        // badge stays.
                        model.toggleFollow(userId, followed)
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "Follow",
                    modifier = Modifier.size(12.dp),
                    tint = Color.White
                )
            }
        }
    }
}
