package f5;

import kotlin.Lazy;

/** Stand-in for Kotlin's Lazy under the name the code uses; hands on to a real one. */
public class b_2<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public b_2(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
