package logging;

import base.Logger;

/** Stand-in for Timber.tag(tag). */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger get(String tag) {
        // Unlike Timber.tag, this sets no tag now; Logger.log applies the tag at each call.
        return new Logger(tag);
    }
}
