package marketplace.x.cod.etc

import android.content.Context
import coil.request.ImageRequest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Coil request for an image address, faded in once loaded.
 */
fun buildImageRequest(context: Context, imageUrl: String): ImageRequest {
    return ImageRequest.Builder(context)
        .data(imageUrl)
        .crossfade(true)
        .build()
}

/**
 * Turns an ISO-8601 UTC time such as "2025-01-15T10:30:00Z" into "15 Jan 2025" (local time,
 * Indonesian month names). Only the part up to the seconds is read, so fractions and the trailing
 * "Z" are ignored. Input that does not parse is returned unchanged.
 */
fun formatDateLegacy(date: String): String {
    val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }
    val output = SimpleDateFormat("dd MMM yyyy", Locale("id", "ID"))
    return try {
        input.parse(date)?.let { output.format(it) } ?: date
    } catch (e: ParseException) {
        date
    }
}
