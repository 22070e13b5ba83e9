package marketplace.x.cod

import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import java.util.Collections
import org.junit.rules.ExternalResource

/**
 * Records the address of each image the app hands to Coil's shared loader. Robolectric does not draw
 * without native graphics, so Coil never gets a size and loads nothing; the request itself is what shows.
 */
class ImageRequests : ExternalResource() {
    val data: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    override fun before() = Coil.setImageLoader(
        ImageLoader.Builder(ApplicationProvider.getApplicationContext()).eventListener(object : EventListener {
            override fun onStart(request: ImageRequest) {
                data += request.data
            }
        }).build()
    )

    override fun after() = Coil.reset()
}
