package app.zalnovex;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/** Hands the fragment over as the owner of its own view model. */
public final class ZalnoVexFragment$FragmentProducer extends Lambda implements Function0 {
    private final ZalnoVexFragment fragment;

    public ZalnoVexFragment$FragmentProducer(ZalnoVexFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Always returns the same fragment, so the view model lives in the fragment's own store.
        return fragment;
    }
}
