/*
 * Stands in for the system video picker. A content provider under the authority "picked.video"
 * maps a URI's path straight to a file on disk. answerPicker checks that the activity asked for
 * video with ACTION_GET_CONTENT, then returns a result pointing at that provider. Code under test
 * can then open the stream and read the DATA column for the same file.
 */
package marketplace.x.cod

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A MediaStore-style provider: content://picked.video/<absolute path> serves that file and names it in DATA. */
class PickedVideoProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "video/mp4"
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.Video.Media.DATA)).apply { addRow(arrayOf(uri.path)) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** Answers the system video picker the screen just launched, as a user picking [file] would. */
fun answerPicker(activity: Activity, file: File) {
    Robolectric.setupContentProvider(PickedVideoProvider::class.java, "picked.video")
    // The most recent startActivityForResult of the activity; the result must be answered with
    // this same request intent.
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
    assertEquals("video/*", request.intent.type)
    val picked = Intent().setData(Uri.parse("content://picked.video" + file.path))
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked)
}
