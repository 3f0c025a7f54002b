package k4;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in for Kotlin's lazy (x) and kotlinx's launch (w) under the names the code uses. */
public final class b_2 {
    private b_2() {
    }

    public static f5.b_2 x(LazyThreadSafetyMode mode, Function0 initializer) {
        return new f5.b_2(LazyKt.lazy(mode, initializer));
    }

    public static Job w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // The mask is dropped here too; a null context or start takes the default.
        return coroutines.Builders.launch(scope, context, start, block, mask);
    }
}
