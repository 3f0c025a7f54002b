package f5;

import kotlin.LazyThreadSafetyMode;

/** Stand-in for Kotlin's LazyThreadSafetyMode under the name the code uses. */
public final class d_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private d_2() {
    }
}
