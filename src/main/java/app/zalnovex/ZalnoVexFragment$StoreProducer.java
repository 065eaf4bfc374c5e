package app.zalnovex;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/** Hands over the view model store of the owner that the producer gives. */
public final class ZalnoVexFragment$StoreProducer extends Lambda implements Function0 {
    private final Function0 ownerProducer;

    public ZalnoVexFragment$StoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // The owner is fetched on every call. It must be a ViewModelStoreOwner, or this throws
        // ClassCastException.
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }
}
