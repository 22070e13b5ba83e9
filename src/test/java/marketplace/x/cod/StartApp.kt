/*
 * Opens MainActivity with native graphics and waits up to 15 seconds for any text containing "@"
 * to appear. It then saves the whole window as target/start/screen.png and every node's texts as
 * target/start/screen.txt.
 */
package marketplace.x.cod

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the README's start command (tools/start) runs it against the API stand-in it started first,
 * and it writes what the started app shows under target/start/.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // runCatching swallows the waitUntil timeout, so both files are still written when no "@"
        // text ever shows.
        runCatching {
            compose.waitUntil(15_000) { compose.onAllNodesWithText("@", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
        val out = File("target/start").apply { mkdirs() }
        val view = compose.activity.window.decorView
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            // Content descriptions are bracketed to tell them apart from visible text in
            // screen.txt.
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "[$it]" }
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each text on its own node; walk records a parent before its
        // children, depth-first.
        walk(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        File(out, "screen.txt").writeText(texts.joinToString("\n") + "\n")
    }
}
