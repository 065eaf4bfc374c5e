package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view is a view binding: the subclass inflates it, then sets up its views and its
 * observers once the view exists.
 */
public abstract class BindingFragment extends Fragment {

    public ViewBinding binding;

    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void initViews() {
    }

    public void bindObservers() {
    }

    /** Told when the page comes into view (resumed) or leaves it (paused). */
    public void onPreviewVisibilityChanged(boolean visible) {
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
        // Views first, then observers, so updates from observers land on views already set up.
        initViews();
        bindObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super, so the page is already resumed.
        onPreviewVisibilityChanged(true);
    }

    @Override
    public void onPause() {
        // Called before super, so the page is told while still resumed.
        onPreviewVisibilityChanged(false);
        super.onPause();
    }
}
