// Stand-in for the EvaIcons fill icons of the compose-icons library, which is not served on Maven
// Central. Each icon is one simple solid shape on a 24x24 viewport, built once and then cached.
package compose.icons.evaicons.fill

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import compose.icons.evaicons.FillGroup

/**
 * Builds every icon as a black-filled 24 dp path on a 24x24 viewport out of a few rectangles,
 * ovals and polygons. The results only roughly resemble the library's Eva Icons, which are drawn
 * from detailed outline paths, so anything that depends on the exact look of an icon will differ
 * from the library.
 */
private fun icon(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).path(fill = SolidColor(Color.Black), pathBuilder = shape).build()

// Shapes drawn clockwise fill; counter-clockwise ones (clockwise = false) cut a hole with the
// default non-zero fill rule.
private fun PathBuilder.rect(l: Float, t: Float, r: Float, b: Float, clockwise: Boolean = true) {
    moveTo(l, t)
    if (clockwise) { lineTo(r, t); lineTo(r, b); lineTo(l, b) } else { lineTo(l, b); lineTo(r, b); lineTo(r, t) }
    close()
}

private fun PathBuilder.oval(cx: Float, cy: Float, rx: Float, ry: Float, clockwise: Boolean = true) {
    moveTo(cx - rx, cy)
    arcTo(rx, ry, 0f, false, clockwise, cx + rx, cy)
    arcTo(rx, ry, 0f, false, clockwise, cx - rx, cy)
    close()
}

private fun PathBuilder.polygon(vararg points: Float) {
    moveTo(points[0], points[1])
    for (i in 2 until points.size step 2) lineTo(points[i], points[i + 1])
    close()
}

private fun PathBuilder.slash() = polygon(3.4f, 2f, 22f, 20.6f, 20.6f, 22f, 2f, 3.4f)

private fun PathBuilder.eye() {
    oval(12f, 12f, 10f, 6f)
    oval(12f, 12f, 2.5f, 2.5f, clockwise = false)
}

private var _checkmarkSquare: ImageVector? = null
val FillGroup.CheckmarkSquare: ImageVector
    get() = _checkmarkSquare ?: icon("CheckmarkSquare") { rect(3f, 3f, 21f, 21f) }.also { _checkmarkSquare = it }

private var _eye: ImageVector? = null
val FillGroup.Eye: ImageVector
    get() = _eye ?: icon("Eye") { eye() }.also { _eye = it }

private var _eyeOff: ImageVector? = null
val FillGroup.EyeOff: ImageVector
    get() = _eyeOff ?: icon("EyeOff") { eye(); slash() }.also { _eyeOff = it }

private var _flag: ImageVector? = null
val FillGroup.Flag: ImageVector
    get() = _flag ?: icon("Flag") { rect(4f, 2f, 6f, 22f); polygon(6f, 3f, 20f, 8f, 6f, 13f) }.also { _flag = it }

private var _heart: ImageVector? = null
val FillGroup.Heart: ImageVector
    get() = _heart ?: icon("Heart") {
        oval(8f, 9f, 4.5f, 4.5f)
        oval(16f, 9f, 4.5f, 4.5f)
        polygon(3.6f, 10.5f, 20.4f, 10.5f, 12f, 20f)
    }.also { _heart = it }

private var _messageCircle: ImageVector? = null
val FillGroup.MessageCircle: ImageVector
    get() = _messageCircle ?: icon("MessageCircle") {
        oval(12f, 11f, 9f, 9f)
        polygon(5f, 15f, 9f, 19f, 3f, 21f)
    }.also { _messageCircle = it }

private var _plus: ImageVector? = null
val FillGroup.Plus: ImageVector
    get() = _plus ?: icon("Plus") { rect(10.5f, 5f, 13.5f, 19f); rect(5f, 10.5f, 19f, 13.5f) }.also { _plus = it }

private var _search: ImageVector? = null
val FillGroup.Search: ImageVector
    get() = _search ?: icon("Search") {
        oval(10f, 10f, 7f, 7f)
        oval(10f, 10f, 5f, 5f, clockwise = false)
        polygon(14.5f, 16f, 16f, 14.5f, 21f, 19.5f, 19.5f, 21f)
    }.also { _search = it }

private var _square: ImageVector? = null
val FillGroup.Square: ImageVector
    get() = _square ?: icon("Square") {
        rect(3f, 3f, 21f, 21f)
        rect(5f, 5f, 19f, 19f, clockwise = false)
    }.also { _square = it }

private var _videoOff: ImageVector? = null
val FillGroup.VideoOff: ImageVector
    get() = _videoOff ?: icon("VideoOff") {
        rect(2f, 6f, 16f, 18f)
        polygon(16f, 12f, 22f, 7f, 22f, 17f)
        slash()
    }.also { _videoOff = it }
