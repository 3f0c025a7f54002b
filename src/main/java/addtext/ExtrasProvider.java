/*
 * Supplies the creation extras for a lazily created view model: each call resolves the owner and
 * takes its default extras when it has any, else the fragment's.
 */
package addtext;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The `by viewModels()` creation extras: the owner's, else the fragment's. */
public final class ExtrasProvider implements Function0<CreationExtras> {
    public final Fragment fragment;
    public final Lazy owner;

    public ExtrasProvider(Fragment fragment, Lazy owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public CreationExtras invoke() {
        // This forces the lazy owner; the first call creates it, and later calls get the same
        // value.
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
                : fragment.getDefaultViewModelCreationExtras();
    }
}
