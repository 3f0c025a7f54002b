package androidx.lifecycle;

/** Stand-in for androidx's ViewModel under the name the code uses. */
public abstract class h1_2 extends ViewModel {
}
