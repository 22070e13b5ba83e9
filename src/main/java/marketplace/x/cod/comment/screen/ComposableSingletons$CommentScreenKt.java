package marketplace.x.cod.comment.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$CommentScreenKt {
    public static final ComposableSingletons$CommentScreenKt INSTANCE = new ComposableSingletons$CommentScreenKt();
    /**
     * Built once at class load and shared, so callers get the same object on every recomposition.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1255175926, false, ComposableSingletons$CommentScreenKt$1.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2) ComposableLambdaKt.composableLambdaInstance(1833598357, false, ComposableSingletons$CommentScreenKt$2.INSTANCE);

    /**
     * Returns the static field directly; since it is public and non-final, reassigning it changes
     * what every caller receives.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$app_release() {
        return lambda_2;
    }
}
