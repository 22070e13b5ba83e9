package marketplace.x.cod.comment.screen;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures nothing, so one shared INSTANCE serves every caller.
 */
final class ComposableSingletons$CommentScreenKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$CommentScreenKt$1 INSTANCE = new ComposableSingletons$CommentScreenKt$1();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxes the Integer; a null num would throw here.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    ComposableSingletons$CommentScreenKt$1() {
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skip when nothing changed and the composer allows skipping
        if (($changed & 0xb) != 2 || !$composer.getSkipping()) {
            // Modifier order matters. Vertical padding of 8 dp comes before size, so the 40x4 dp
            // bar takes 20 dp of height. Clip comes before background, so the fill takes the pill
            // shape that RoundedCornerShape(50) gives. The fill is onSurface at 0.3 alpha.
            BoxKt.Box(BackgroundKt.background_bw27NRU$default(ClipKt.clip(SizeKt.size_VpY3zN4(PaddingKt.padding_VpY3zN4$default((Modifier) Modifier.Companion_2, 0.0F, Dp.constructor_impl(8), 1, null), Dp.constructor_impl(40), Dp.constructor_impl(4)), (Shape) RoundedCornerShapeKt.RoundedCornerShape(50)), Color.copy_wmQWz5c$default(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
