package text;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's string functions under the name the code uses. */
public final class Strings {
    private Strings() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
