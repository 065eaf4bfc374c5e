package callbacks;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.metal.black.color.R;

import app.ui.common.TabViewFactory;

/**
 * Tab setups of the app's pagers, one class, told apart by the case id given with the target.
 */
public final class TabConfigurationListener implements TabLayoutMediator.TabConfigurationStrategy {
    private final Object target;
    private final int caseId;

    public TabConfigurationListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (caseId) {
            case 14: {
                // The home tabs: the title of the page, in the tab text view that the styler recolours.
                Fragment fragment = (Fragment) target;
                // home_tab_titles needs at least as many entries as the pager has pages, or the
                // index goes out of bounds.
                String title = fragment.getResources().getStringArray(R.array.home_tab_titles)[position];
                // requireContext throws if the fragment is not attached when the tabs are set up.
                tab.setCustomView(TabViewFactory.createTabView(fragment.requireContext(), title));
                break;
            }
            // Other case ids leave the tab unconfigured.
            default:
                break;
        }
    }
}
