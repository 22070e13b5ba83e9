package marketplace.x.cod.comment.screen;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures nothing, so a single shared INSTANCE is reused.
 */
final class ComposableSingletons$CommentScreenKt$2 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$CommentScreenKt$2 INSTANCE = new ComposableSingletons$CommentScreenKt$2();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    ComposableSingletons$CommentScreenKt$2() {
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skip when nothing changed and the composer allows skipping
        if (($changed & 0xb) != 2 || !$composer.getSkipping()) {
            // Fixed text with default styling; changing it here changes every use of lambda_2.
            TextKt.Text__4IGK_g("Tulis komentar...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
