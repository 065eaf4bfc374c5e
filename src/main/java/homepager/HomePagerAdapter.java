package homepager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ikeyboard.theme.metal.black.color.R;

import kotlin.jvm.functions.Function1;

/** The home pager: one page a home tab title, each made by the page factory for its position. */
public final class HomePagerAdapter extends FragmentStateAdapter {
    private final Function1<Integer, ? extends Fragment> pageFactory;
    private final int pageCount;

    public HomePagerAdapter(Fragment fragment, Function1 pageFactory) {
        super(fragment);
        this.pageFactory = pageFactory;
        // Counted once here; a new page needs a new tab title, since the count follows the title
        // array.
        this.pageCount = fragment.getResources().getStringArray(R.array.home_tab_titles).length;
    }

    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter keeps and restores pages itself, so the factory must return a new
        // fragment on every call.
        return pageFactory.invoke(position);
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}
