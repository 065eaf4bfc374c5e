/*
 * Supplies the activity's default ViewModel factory, so the dialog's activity-scoped view models
 * are built the same way as the activity's own.
 */
package app.download;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/** The factory of the dialog's activity-scoped view models. */
final class FactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final DownloadProgressDialog dialog;

    FactoryProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws if the dialog is not attached, so this may run only while it is
        // attached.
        return dialog.requireActivity().getDefaultViewModelProviderFactory();
    }
}
