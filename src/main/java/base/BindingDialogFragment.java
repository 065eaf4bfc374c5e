package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog fragment whose view is a view binding: the subclass inflates it, then binds its listeners
 * and adjusts its layout once the view exists.
 */
public abstract class BindingDialogFragment extends DialogFragment {

    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void bindListeners() {
    }

    /**
     * Runs last in onViewCreated, once the view exists and listeners are bound.
     */
    public void postLayout() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createBinding must not return null; its root becomes the dialog's view.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are bound before postLayout, and both run after super.onViewCreated.
        bindListeners();
        postLayout();
    }
}
