package app.download;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** The dialog's view models live in its activity's store, shared with the detail screen. */
final class OwnerProducer implements Function0<ViewModelStore> {
    private final DownloadProgressDialog dialog;

    OwnerProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelStore invoke() {
        // requireActivity throws if the dialog is not attached when a view model is first reached.
        return dialog.requireActivity().getViewModelStore();
    }
}
