package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view is a view binding of type VB: the subclass inflates it, sets up its views, then
 * adds its listeners, and is told when it comes into view (resumed) or leaves it (paused).
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Null until onCreateView.
     */
    private VB binding;

    public abstract VB inflateBinding(LayoutInflater inflater, ViewGroup container);

    public VB getBinding() {
        return binding;
    }

    public void initViews() {
    }

    public void addListeners() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateBinding must not return null; its root becomes the fragment's view.
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before listeners are added, so listeners meet views already
        // initialised.
        initViews();
        addListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super, so the fragment is already resumed when told it is visible.
        onVisibilityChanged(true);
    }

    @Override
    public void onPause() {
        // Called before super, so the subclass is told while still resumed.
        onVisibilityChanged(false);
        super.onPause();
    }
}
