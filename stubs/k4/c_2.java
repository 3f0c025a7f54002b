package k4;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/** Stand-in for Hilt's checkState (l) and its fragment getContext fix flag (A). */
public final class c_2 {
    private c_2() {
    }

    public static void l(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static boolean A(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
