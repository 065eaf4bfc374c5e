package jg;

import androidx.lifecycle.Observer;

/**
 * Keeps the try-out screen's preview state observed; the state needs no work of its own here.
 */
public final class PreviewStateObserver implements Observer<Boolean> {
    public static final PreviewStateObserver INSTANCE = new PreviewStateObserver();

    @Override
    public void onChanged(Boolean enabled) {
    }
}
