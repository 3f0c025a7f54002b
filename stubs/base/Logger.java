package base;

import android.text.TextUtils;

import timber.log.Timber;

/**
 * Stand-in for a tagged logger: a Timber tree under a tag. The calls pass only their
 * arguments, so those are what is logged.
 */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(Object... args) {
        Timber.tag(tag).d(join(args));
    }

    public static String join(Object[] args) {
        return TextUtils.join(" ", args);
    }
}
