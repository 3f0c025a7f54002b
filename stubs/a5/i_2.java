package a5;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Stand-in for Hilt's FragmentComponentManager; b gives the fragment's component. */
public final class i_2 {
    private final FragmentComponentManager manager;

    public i_2(Fragment fragment) {
        this.manager = new FragmentComponentManager(fragment);
    }

    public Object b() {
        return manager.generatedComponent();
    }
}
