package addtext;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The `by viewModels()` owner: the fragment that the producer gives. The int is not used.
 */
public final class OwnerSupplier implements Function0<ViewModelStoreOwner> {
    public final Function0 ownerProducer;

    public OwnerSupplier(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        // Unchecked cast: a producer that returns a non-owner fails here, when the owner is first
        // needed.
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
