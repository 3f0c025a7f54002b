package logging;

import base.Logger;

import timber.log.Timber;

/** Stand-in for Timber.i under the tag set before. */
public final class TaggedLogger {
    private TaggedLogger() {
    }

    public static void info(Object[] args) {
        Timber.i(Logger.join(args));
    }
}
