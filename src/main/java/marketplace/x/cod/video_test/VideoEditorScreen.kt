/*
 * Lets the user pick a video, place a draggable text label over its preview, and convert the video
 * to DASH by passing that text, its position and its font size to convertToDashWithText. The
 * screen starts with only a picker button; once a video is chosen it shows VideoPlayer, editing
 * buttons and a convert button. The player reports the video's pixel size, and together with the
 * measured box size this gives the factor that maps the label's screen offset and font size into
 * video pixels. When conversion ends, the result is posted to the main thread and a toast is
 * shown; on success the screen navigates to the preview route with the manifest path.
 */
package marketplace.x.cod.video_test

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.roundToInt
import marketplace.x.cod.video_test.widget.ButtonVidWidget

/**
 * All state is held in plain remember blocks, so it survives recomposition but is lost when the
 * screen leaves composition or the activity is recreated.
 */
@Composable
fun VideoEditorScreen(navController: NavController, modifier: Modifier = Modifier) {
    // Stays null until the picker returns a content URI; the launcher callback assigns whatever
    // comes back, including null on a cancelled pick.
    var videoUri by remember { mutableStateOf<Uri?>(null) }
    // True from the convert press until the conversion callback runs on the main thread, and while
    // true both buttons are disabled.
    var isProcessing by remember { mutableStateOf(false) }
    // Text typed into the overlay field, sent as is, even when empty, to the converter.
    var textToDisplay by remember { mutableStateOf("") }
    val context = LocalContext.current

    // Launcher to pick a video from gallery
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        videoUri = uri
    }

    // Video dimensions
    var videoWidth by remember { mutableFloatStateOf(1080f) }
    // Both dimensions assume a 1080×1920 portrait video until VideoPlayer reports the real size.
    // The height is used only to find the empty band above the centred video: a 1200 px tall box
    // holding a 960 px tall scaled video leaves (1200 − 960) / 2 = 120 px. With scale 0.5, a label
    // at offsetY 1000 then maps to video y (1000 − 120) / 0.5 = 1760.
    var videoHeight by remember { mutableFloatStateOf(1920f) }

    // Composable dimensions
    var composableSize by remember { mutableStateOf(IntSize.Zero) }

    // Scale factors
    val scaleX = remember(composableSize, videoWidth) {
        // Gives screen pixels per video pixel across the width, with a zero width falling back to
        // 1 so nothing is divided by zero. For example, a 540 px wide box and a 1080 px wide video
        // give 0.5, so offsetX 100 maps to video x 200 and the font size is doubled. The value is
        // recomputed only when the box size or the video width changes.
        if (videoWidth == 0f) 1f else composableSize.width / videoWidth
    }
    // The video fills the width and keeps its aspect ratio, so it is scaled by scaleX vertically
    // too.
    val scaleY = scaleX

    // Composable's text position
    var offsetX by remember { mutableStateOf(100f) }
    // The label position is in pixels from the Box content's top-start corner and changes only by
    // dragging.
    var offsetY by remember { mutableStateOf(1000f) }

    // Set to true by the Edit button, which then hides itself; tapping the background drops focus
    // but keeps the field visible.
    var isTextFieldVisible by remember { mutableStateOf(false) }
    // Links the focus request in the LaunchedEffect to the BasicTextField that carries this
    // requester.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold { paddingValues ->

        Box(
            modifier = modifier
                .onGloballyPositioned { layoutCoordinates ->
                    composableSize = layoutCoordinates.size
                }
                .padding(paddingValues)
                .fillMaxSize()
                .pointerInput(isTextFieldVisible) {
                    // The detector restarts whenever isTextFieldVisible changes. A tap on the
                    // background clears focus and hides the keyboard, leaving the text and its
                    // position untouched.
                    detectTapGestures(onTap = {
                        if (isTextFieldVisible) {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        }
                    })
                }
                .background(Color.Black)
        ) {
            // The player and editing controls exist only once a video is chosen, which is what the
            // videoUri!! reads inside this branch depend on.
            if (videoUri != null) {
                // Fills the width and is centred; its onSizeChanged updates videoWidth and
                // videoHeight, which drive the scale and the vertical margin used on convert.
                VideoPlayer(
                    uri = videoUri!!,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    onSizeChanged = { width, height ->
                        videoWidth = width.toFloat()
                        videoHeight = height.toFloat()
                    }
                )

                // Places the icon buttons at the top-end corner, 12 dp apart.
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {

                    // Only shown while the field is closed, so this button can only open it.
                    if(!isTextFieldVisible) {
                        ButtonVidWidget (onClick = {isTextFieldVisible = true}, icon = Icons.Filled.Edit)
                    }

                    // The Face and LocationOn buttons have empty handlers and do nothing when
                    // pressed.
                    ButtonVidWidget (onClick = {}, icon = Icons.Filled.Face)
                    ButtonVidWidget (onClick = {}, icon = Icons.Filled.LocationOn)
                }

                if (isTextFieldVisible) {
                    // Request focus and show keyboard when TextField appears
                    LaunchedEffect(Unit) {
                        // The effect runs after composition, so the focusRequester modifier on the
                        // field below is already attached when focus is requested.
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    }

                    // The offset lambda is read in the layout phase, so dragging only relays out
                    // the field. Because offset comes before pointerInput, the drag area moves
                    // with the text.
                    BasicTextField(
                        value = textToDisplay,
                        onValueChange = { textToDisplay = it },
                        modifier = Modifier
                            .wrapContentSize()
                            .focusRequester(focusRequester) // Request focus programmatically
                            .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                            .pointerInput(Unit) {
                                // Consuming each change marks the move as handled, so other
                                // gesture detectors such as the Box's tap detector see it as
                                // consumed.
                                detectDragGestures { change, dragAmount ->
                                    change.consume()
                                    // Deltas are in pixels and unbounded, so the label can be
                                    // dragged past the video's edges.
                                    offsetX += dragAmount.x
                                    offsetY += dragAmount.y
                                }
                            },
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 40.sp
                        ),
                        cursorBrush = SolidColor(Color.White)
                    )
                }

                // The preview's 40 sp in pixels, taken to video pixels on the button's press.
                val fontSizePx = getNormalizedFontSize(40.sp) * LocalDensity.current.density

                // Button to trigger conversion
                Button(
                    onClick = {
                        val inputFile = getPathFromUri(context, videoUri!!)
                        val outputDir = "${context.filesDir}/dash_output"

                        isProcessing = true

                        // Apply the scale factor to the text position; y is taken from the
                        // top of the video, which is centred in the box.
                        val scaledOffsetX = (offsetX / scaleX).roundToInt()
                        val scaledOffsetY = ((offsetY - (composableSize.height - videoHeight * scaleY) / 2) / scaleY).roundToInt()

                        convertToDashWithText(
                            inputFile,
                            outputDir,
                            textToDisplay,
                            Offset(scaledOffsetX.toFloat(), scaledOffsetY.toFloat()),
                            fontSizePx / scaleX
                        ) { success ->
                            Handler(Looper.getMainLooper()).post {
                                // Runs on the main looper whatever thread the converter calls back
                                // on, and clearing isProcessing re-enables the convert button for
                                // another attempt.
                                isProcessing = false
                                Toast.makeText(
                                    context,
                                    if (success) "Konversi DASH Selesai!" else "Gagal Mengonversi",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Only a successful conversion navigates; on failure the user
                                // stays here with the same text and position.
                                if (success) {
                                    // Uri.encode escapes the slashes, so the whole manifest path
                                    // stays one value of the route's path query argument.
                                    val encodedPath = Uri.encode("$outputDir/output.mpd")
                                    navController.navigate("preview?path=$encodedPath")
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    enabled = !isProcessing
                ) {
                    Text("Convert to DASH")
                }
            }

            // Button to pick a video from the gallery
            if (videoUri == null) {
                Button(
                    onClick = { launcher.launch("video/*") },
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    enabled = !isProcessing
                ) {
                    Text(text = "Select Video",)
                }
            }

        }
    }
}
