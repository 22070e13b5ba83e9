// Stand-in for media3's RtmpDataSource (androidx.media3:media3-datasource-rtmp), whose native
// librtmp cannot run here, so it is not served for this build. Every open fails with an
// IOException, which the player reports as a playback error.
package androidx.media3.datasource.rtmp

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import java.io.IOException

@UnstableApi
class RtmpDataSource : BaseDataSource(true) {
    private var uri: Uri? = null

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        throw IOException("RTMP is not available in this build")
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = C.RESULT_END_OF_INPUT

    override fun getUri(): Uri? = uri

    override fun close() {
    }

    class Factory : DataSource.Factory {
        override fun createDataSource(): DataSource = RtmpDataSource()
    }
}
