/*
 * Utility functions for video editing: one turns a Compose font size into a density-independent
 * number, one burns a text caption into a video with the bundled ffmpeg program and writes DASH
 * output, one resolves a content Uri to a file path through MediaStore, and one copies a file into
 * the shared Movies collection. They share no state and only work on the paths, Uris and values
 * passed in.
 */
package marketplace.x.cod.video_test

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import java.io.File
import java.io.IOException
import org.bytedeco.ffmpeg.ffmpeg
import org.bytedeco.javacpp.Loader

// Font size in pixels divided by the screen density.
@Composable
fun getNormalizedFontSize(fontSize: TextUnit): Float {
    val density = LocalDensity.current.density
    // toPx multiplies by density and font scale, so dividing by density keeps the font scale:
    // 16.sp at font scale 1.5 gives 24.
    return LocalDensity.current.run { fontSize.toPx() } / density
}

/**
 * The callback runs on the worker thread, not the main thread.
 */
fun convertToDashWithText(inputPath: String, outputPath: String, text: String, position: Offset, finalFontSize: Float, callback: (Boolean) -> Unit) {
    // create output dir if missing
    if (File(outputPath).exists().not()) {
        File(outputPath).mkdirs()
    }

    // remove all files in output dir
    File(outputPath).listFiles()?.forEach { it.delete() }

    // The drawtext filter for ffmpeg's -vf option.
    val x = position.x.toInt()
    // Fractions are truncated, so 12.7 becomes pixel 12.
    val y = position.y.toInt()
    val ffmpegCommand = "drawtext=text=$text:fontfile=/system/fonts/Roboto-Regular.ttf:fontsize=$finalFontSize:fontcolor=white:x=$x:y=$y"

    // The bundled ffmpeg program runs off the main thread and writes the DASH manifest output.mpd
    // with its segments into outputPath; the callback gets true when it exits with 0.
    Thread {
        val success = try {
            val process = ProcessBuilder(
                Loader.load(ffmpeg::class.java), "-y", "-i", inputPath,
                "-vf", ffmpegCommand, "-f", "dash", "$outputPath/output.mpd"
            ).redirectErrorStream(true).start()
            // Reading the merged output drains the pipe, so ffmpeg cannot block on a full buffer
            // before waitFor returns.
            process.inputStream.readBytes()
            process.waitFor() == 0
        } catch (e: Exception) {
            // A failure to load or start the binary also reports false.
            false
        }
        callback(success)
    }.start()
}

fun getPathFromUri(context: Context, uri: Uri): String {
    val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATA), null, null, null)
    // Only the first row's DATA column is read, and an empty string is returned when there is no
    // row or the cursor is null.
    val path = if (cursor?.moveToFirst() == true) cursor.getString(0) else null
    cursor?.close()
    return path ?: ""
}

fun cutVideo(
    inputPath: String,
    outputPath: String,
    startTime: String,
    duration: String,
    onComplete: (Boolean) -> Unit
) {
}

@Throws(IOException::class)
fun saveVideoToGallery(context: Context, inputPath: String): Uri? {
    val values = android.content.ContentValues().apply {
        put(MediaStore.Video.Media.DISPLAY_NAME, "edited_${System.currentTimeMillis()}.mp4")
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/YourApp/")
        // A pending item stays hidden from other apps until the flag is cleared after the copy.
        put(MediaStore.Video.Media.IS_PENDING, 1)
    }

    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

    uri?.let { outputUri ->
        resolver.openOutputStream(outputUri)?.use { output ->
            java.io.FileInputStream(File(inputPath)).use { input ->
                input.copyTo(output)
            }
        }
        values.clear()
        values.put(MediaStore.Video.Media.IS_PENDING, 0)
        resolver.update(outputUri, values, null, null)
    }

    // Null when MediaStore refused the insert.
    return uri
}
