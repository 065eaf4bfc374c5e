package hot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.metal.black.color.R;

import app.zalnovex.ZalnoVexFragment;

/** The home page of the hot themes: the theme list of the theme_home_hot key. */
public class HotThemesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        // The id gives the child fragment a container and lets its state come back after
        // recreation.
        page.setId(R.id.theme_page);
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the list, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.theme_page, ZalnoVexFragment.Companion.newInstance(getString(requestKey()))).commit();
        }
    }

    /** The string resource of the page's request key. */
    protected int requestKey() {
        return R.string.theme_home_hot;
    }
}
