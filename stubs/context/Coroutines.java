package context;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for CoroutineContext.plus. */
public final class Coroutines {
    private Coroutines() {
    }

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
