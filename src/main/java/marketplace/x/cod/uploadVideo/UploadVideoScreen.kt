/*
 * Collects a video, a title and a description, then hands them to UploadVideoViewModel and leaves
 * the screen at once. The picked Uri and both texts are kept with rememberSaveable, and the system
 * content picker supplies the video.
 */
package marketplace.x.cod.uploadVideo

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import marketplace.x.cod.navigation.safePopBackStack
import marketplace.x.cod.uploadVideo.data.UploadVideoViewModel
import marketplace.x.cod.utils.BackTopBar

/**
 * The view model is a parameter rather than created here, so the caller decides which instance
 * holds the upload state.
 */
@Composable
fun UploadVideoScreen(navController: NavController, model: UploadVideoViewModel) {
    val context = LocalContext.current
    // rememberSaveable keeps the picked Uri and the typed text across configuration changes and
    // process recreation; Uri is Parcelable, so it can be saved.
    var videoUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    var title by rememberSaveable { mutableStateOf("") }
    var description by rememberSaveable { mutableStateOf("") }

    // A cancelled picker returns null, which keeps the video picked before.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) videoUri = uri
    }

    Scaffold(
        topBar = {
            BackTopBar("Upload Video", navController)
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Button(onClick = { launcher.launch("video/*") }, modifier = Modifier.fillMaxWidth()) {
                Text("Pilih Video")
            }

            // Picking shows only this line, with no file name or preview, and a new pick replaces
            // the old Uri.
            if (videoUri != null) {
                Text("Video dipilih")
            }

            // Single line; it must be non-blank before Upload is enabled.
            OutlinedTextField(
                value = title,
                onValueChange = { title = it },
                label = { Text("Judul") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )

            // Multi-line and may be left empty, since only the video and the title are required.
            OutlinedTextField(
                value = description,
                onValueChange = { description = it },
                label = { Text("Deskripsi") },
                modifier = Modifier.fillMaxWidth()
            )

            // The upload runs in the shared view model, so it goes on after this screen closes;
            // Home shows its progress and result.
            Button(
                onClick = {
                    videoUri?.let { model.uploadVideo(context, it, title, description) }
                    navController.safePopBackStack()
                },
                enabled = videoUri != null && title.isNotBlank(),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Upload")
            }
        }
    }
}
