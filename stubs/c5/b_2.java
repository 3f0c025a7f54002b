package c5;

import dagger.hilt.internal.GeneratedComponentManager;

/** Stand-in for Hilt's GeneratedComponentManager, whose generatedComponent is named b. */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object b();

    @Override
    default Object generatedComponent() {
        return b();
    }
}
