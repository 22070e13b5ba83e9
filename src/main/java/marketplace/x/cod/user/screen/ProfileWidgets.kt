/*
 * Composables for the items of a profile list: a header with the user's details, rows of video
 * thumbnails, empty and loading placeholders, a pull-refresh indicator and an avatar-picking
 * sheet. The header does not show the sheet itself. It only writes true into the caller-owned
 * showAvatarSheet state, and the sheet appears only when its caller passes visible as true. Hiding
 * the sheet again is left to whoever handles onDismiss and onAvatarSelected.
 */
package marketplace.x.cod.user.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import marketplace.x.cod.reels.model.Video
import marketplace.x.cod.user.model.UserModel
import marketplace.x.cod.utils.CustomPullRefreshIndicator

/**
 * Profile header: menu button, avatar (tap opens the avatar sheet), names, counts and bio.
 */
@Composable
fun ProfileHeaderItem(
    user: UserModel,
    onMenuClick: () -> Unit,
    showAvatarSheet: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The menu button sits alone at the right end of a full-width row, above the centred
        // avatar.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = onMenuClick) {
                Icon(
                    Icons.Default.Menu,
                    contentDescription = "Menu",
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
        }
        // Only the avatar is tappable. The tap sets the shared state and never resets it.
        GambarProfil(
            url = user.avatar,
            size = 96,
            modifier = Modifier.clickable { showAvatarSheet.value = true }
        )
        Spacer(Modifier.height(12.dp))
        Text(
            user.display_name,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            "@${user.username}",
            color = MaterialTheme.colorScheme.outline,
            fontSize = 14.sp
        )
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The three counts always appear in this order, spread evenly across the width.
            ProfileStat("Mengikuti", user.following_count)
            ProfileStat("Pengikut", user.followers_count)
            ProfileStat("Video", user.videos_count)
        }
        // An empty or whitespace-only bio drops both the text and its spacer, leaving only the 16
        // dp bottom gap.
        if (user.bio.isNotBlank()) {
            Spacer(Modifier.height(12.dp))
            Text(user.bio, color = MaterialTheme.colorScheme.onBackground, fontSize = 14.sp)
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun EmptyVideoItem() {
    Text(
        "Belum ada video",
        modifier = Modifier.padding(32.dp),
        color = MaterialTheme.colorScheme.outline
    )
}

/**
 * One row of up to three 9:16 thumbnails; a shorter row keeps each one a third of the width.
 */
@Composable
fun VideoRowContent(videos: List<Video>) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // Each thumbnail takes weight 1 in a 9:16 box, so three videos each get a third of the
        // width. The 1 dp padding outside the background leaves a thin gap between neighbours.
        videos.forEach { video ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(9f / 16f)
                    .padding(1.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            ) {
                ImageBanner(url = video.thumbnail_url)
            }
        }
        // Pads a short row with weighted spacers: two videos get one spacer, one video gets two.
        // With more than three videos the count is negative, so repeat adds nothing and the videos
        // share the width.
        repeat(3 - videos.size) {
            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
fun LoadingItem() {
    // A full-width box centres the spinner within a list row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * PullRefreshState belongs to Material's experimental pull-refresh API, so using it needs this
 * opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshIndicatorItem(state: PullRefreshState) {
    CustomPullRefreshIndicator(state = state)
}

/**
 * Composed only while visible. Avatars are laid out four to a row, each labelled "Avatar n".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AvatarSelectionBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    onAvatarSelected: (String) -> Unit,
    avatarUrls: List<String>
) {
    // While visible is false, ModalBottomSheet is not in the composition at all.
    if (!visible) return
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Pilih Avatar", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))
            // withIndex comes before chunked so each avatar keeps its position in the whole list.
            // With six URLs the rows hold indices 0–3 and 4–5, labelled Avatar 1–4 and Avatar 5–6.
            avatarUrls.withIndex().chunked(4).forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The label and the click handler sit inside the 8 dp padding, so the padding
                    // around an avatar is not tappable.
                    row.forEach { (index, url) ->
                        Box(
                            modifier = Modifier
                                .padding(8.dp)
                                .semantics { contentDescription = "Avatar ${index + 1}" }
                                .clickable { onAvatarSelected(url) }
                        ) {
                            GambarProfil(url = url, size = 64)
                        }
                    }
                    // A short last row is filled with empty boxes padded and sized like the
                    // avatars, so SpaceEvenly lines its avatars up with the full rows above. Six
                    // URLs give two fillers.
                    repeat(4 - row.size) {
                        Spacer(Modifier.padding(8.dp).size(64.dp))
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}
