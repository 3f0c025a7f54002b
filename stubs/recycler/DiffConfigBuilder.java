package recycler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for AsyncDifferConfig.Builder: the lists are diffed on a shared background pool, and
 * two items are the same when they are equal.
 */
public final class DiffConfigBuilder {
    private static Executor sharedExecutor;

    public DiffConfig build() {
        synchronized (DiffConfigBuilder.class) {
            if (sharedExecutor == null) {
                sharedExecutor = Executors.newFixedThreadPool(2);
            }
        }
        return new DiffConfig(sharedExecutor);
    }

    public static final class DiffConfig {
        public final Executor backgroundExecutor;

        DiffConfig(Executor backgroundExecutor) {
            this.backgroundExecutor = backgroundExecutor;
        }
    }
}
