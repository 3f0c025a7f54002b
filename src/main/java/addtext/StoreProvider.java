/*
 * Supplies the view model store of the lazily resolved owner, so view models are kept in that
 * owner's store.
 */
package addtext;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The `by viewModels()` store: the owner's view model store. */
public final class StoreProvider implements Function0<ViewModelStore> {
    public final Lazy owner;

    public StoreProvider(Lazy owner, int kind) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        // Resolving the owner here creates it on first use.
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
