/*
 * Shows a video's comments in a modal bottom sheet backed by two view models: CommentListViewModel
 * pages the list and CommentViewModel posts a comment. Effects keyed on vidId start loading and
 * tear down, and a scroll observer asks for more pages. Effects keyed on the posted comment and
 * the two error values merge a new comment into the list and show toasts.
 */
package marketplace.x.cod.comment.screen

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import marketplace.x.cod.comment.data.CommentListViewModel
import marketplace.x.cod.comment.data.CommentViewModel
import marketplace.x.cod.user.screen.GambarProfil

/**
 * Comment sheet of one video: pages of comments, loaded on open and whenever the end of the list
 * shows, and a field to post a new one, which is put on top of the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentInputBottomSheet(
    vidId: String,
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    // Read during composition because the toasts in the effects below need a Context.
    val context = LocalContext.current
    // Both view models belong to the screen's back stack entry and outlive the sheet, so they are
    // reset when it closes.
    val listViewModel: CommentListViewModel = hiltViewModel()
    val commentViewModel: CommentViewModel = hiltViewModel()

    val comments by listViewModel.comments.collectAsState()
    val isLoadingMore by listViewModel.isLoadingMore.collectAsState()
    val listError by listViewModel.errorMessage.collectAsState()
    // isPosting gates the send button; the posted comment and both error messages are used only by
    // the LaunchedEffects further down.
    val isPosting by commentViewModel.isLoading.collectAsState()
    val postError by commentViewModel.errorMessage.collectAsState()
    val newComment by commentViewModel.commentState.collectAsState()

    // The draft lives in composition only, so closing the sheet loses it. It is cleared only when
    // a posted comment arrives, so a failed post keeps the text.
    var text by remember { mutableStateOf("") }
    val listState = rememberLazyListState()

    // Keyed on vidId, so the resets run both when the sheet leaves composition and when it is
    // reused for another video, before the new key's effects start.
    DisposableEffect(vidId) {
        onDispose {
            listViewModel.reset()
            commentViewModel.reset()
        }
    }

    // Requests the first page once per vidId; the scroll observer below fetches the pages after
    // it.
    LaunchedEffect(vidId) {
        listViewModel.loadMoreComments(vidId)
    }

    // Asks for the next page once the last item is visible; the view model ignores the call while
    // a page is loading or after the last page.
    LaunchedEffect(listState, vidId) {
        // snapshotFlow emits only when the Boolean changes, so each arrival at the end sends one
        // request. Example: 20 comments plus the loading row give a totalItemsCount of 21, and a
        // last visible index of 20 yields true. With nothing laid out, last is null and the result
        // is false.
        snapshotFlow {
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index
            last != null && last >= info.totalItemsCount - 1
        }.collect { atEnd ->
            if (atEnd) listViewModel.loadMoreComments(vidId)
        }
    }

    // Runs each time the posted comment changes to a new value, inserting it at the top without a
    // reload and emptying the field; a null value does nothing.
    LaunchedEffect(newComment) {
        newComment?.let {
            listViewModel.addCommentToTop(it)
            text = ""
        }
    }

    // A toast appears when the message changes to a new non-null value; the same text twice in a
    // row does not show again.
    LaunchedEffect(postError) {
        postError?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    LaunchedEffect(listError) {
        listError?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = {
            Box(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(40.dp, 4.dp)
                    .clip(RoundedCornerShape(50))
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))
            )
        }
    ) {
        // Takes 70% of the sheet's available height, and the list's weight(1f) gives it whatever
        // the title and the input row leave.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.7f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Komentar", fontSize = 16.sp, fontWeight = FontWeight.Bold)

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = listState
            ) {
                // No item keys are given, so rows are identified by position, and an insert at the
                // top shifts every index.
                items(comments) { comment ->
                    Row(modifier = Modifier.padding(vertical = 8.dp)) {
                        GambarProfil(url = comment.user.avatar, size = 36)
                        Spacer(Modifier.width(12.dp))
                        Column {
                            Text(
                                text = "@${comment.user.username}",
                                color = MaterialTheme.colorScheme.outline,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Text(text = comment.content, fontSize = 14.sp)
                        }
                    }
                }
                // The spinner row is an extra item, so it counts in totalItemsCount for the end
                // check above.
                if (isLoadingMore) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Tulis komentar...") },
                    maxLines = 3
                )
                // Sends the trimmed text. The button stays disabled for blank input and while a
                // post is in flight, which keeps one draft from being sent twice.
                IconButton(
                    onClick = { commentViewModel.postComment(vidId, text.trim()) },
                    enabled = text.isNotBlank() && !isPosting
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Kirim")
                }
            }
        }
    }
}
