/*
 * Supplies the factory for a lazily created view model by asking the resolved owner for its
 * default factory.
 */
package addtext;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The `by viewModels()` factory: the owner's default factory, which Hilt supplies. */
public final class FactoryProvider implements Function0<ViewModelProvider.Factory> {
    public final Lazy owner;

    public FactoryProvider(Lazy owner, int kind) {
        this.owner = owner;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Unlike the extras, there is no fallback here: an owner without a default factory throws
        // ClassCastException.
        return ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory();
    }
}
