package coroutines;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx's launch with its defaults, and Hilt's application lookup. */
public final class Builders {
    private Builders() {
    }

    /** launch(scope, context, start, block) where null takes the default; mask is the default mask. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // The mask is ignored: null picks the default here, while Kotlin's default launch picks by
        // mask bits.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static Application unwrapApplication(Context context) {
        return Contexts.getApplication(context);
    }
}
