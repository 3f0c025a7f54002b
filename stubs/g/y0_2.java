package g;

import base.Logger;

import timber.log.Timber;

/** Stand-in for a tagged Timber tree: t() logs under the tag, static t(args) at verbose level. */
public final class y0_2 extends Logger {
    public y0_2(String tag) {
        super(tag);
    }

    public void t() {
        log();
    }

    public static void t(Object[] args) {
        Timber.v(join(args));
    }
}
