package h6;

import g.y0_2;

/** Stand-in for Timber.tag(tag). */
public final class a_2 {
    private a_2() {
    }

    public static y0_2 a(String tag) {
        // Timber.tag sets the tag at once, but here the tag is applied only when a log call is
        // made.
        return new y0_2(tag);
    }
}
