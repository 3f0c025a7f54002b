package common;

import java.util.Objects;

/** Stand-in for the null check that ConnectionTracker calls. */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }
}
