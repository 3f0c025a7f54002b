package androidx.lifecycle;

/** Stand-in for androidx's ViewModelProvider.Factory under the name the code uses. */
public interface k1_2 extends ViewModelProvider.Factory {
}
