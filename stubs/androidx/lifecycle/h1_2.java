package androidx.lifecycle;

/** Stand-in for androidx's ViewModel under its decompiled name. */
public abstract class h1_2 extends ViewModel {
}
