package androidx.lifecycle;

/** Stand-in for androidx's ViewModelProvider.Factory under its decompiled name. */
public interface k1_2 extends ViewModelProvider.Factory {
}
