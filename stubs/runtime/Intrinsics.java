package runtime;

/** Stand-in for Kotlin's Intrinsics checks with the name first, as the code passes them. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        p4.m_2.f(name, value);
    }

    public static void checkNotNull(Object value) {
        p4.m_2.c(value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        p4.m_2.j(propertyName);
    }
}
