package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog fragment whose view is a view binding: the subclass inflates it, then resets its views
 * and sets up its listeners once the view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Null until onCreateView; typed only as ViewBinding.
     */
    public ViewBinding binding;

    public abstract ViewBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void setupListeners() {
    }

    public void resetViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createViewBinding must not return null; its root becomes the dialog's view.
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are reset before listeners are set, so no listener fires for the reset values.
        resetViews();
        setupListeners();
    }
}
