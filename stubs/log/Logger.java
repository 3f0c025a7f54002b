package log;

import timber.log.Timber;

/** Stand-in for Timber.tag(tag), which tags the next log call. */
public final class Logger {
    private Logger() {
    }

    public static void tagged(String tag) {
        Timber.tag(tag);
    }
}
