package androidx.lifecycle;

import kotlin.Lazy;

/** Stand-in for androidx's ViewModelLazy under the name the code uses. */
public final class i1_2 extends f5.b_2 {
    public i1_2(Lazy lazy) {
        super(lazy);
    }
}
