package androidx.appcompat.widget;

/** Stand-in for the callback type that FragmentRef is; it has no members. */
public interface t3_2 {
}
