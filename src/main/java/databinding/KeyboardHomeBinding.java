/*
 * Holds the views of the keyboard home fragment, all passed in by the caller: a coordinator root
 * with an app bar and toolbar, a tab layout and a ViewPager2 for pages, a keyboard preview, a
 * background image, apply and more controls, a stripe frame and a DIY floating action. getRoot
 * returns the CoordinatorLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** Views of fragment_keyboard_home. */
public final class KeyboardHomeBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Named with a capital K, unlike the other fields; refer to it by that exact name.
     */
    public final KeyboardPreviewView KeyboardContainer;
    public final AppBarLayout appActionBar;
    public final AppCompatImageView appMore;
    public final RippleTextView applyV;
    public final AppCompatImageView bgIV;
    public final AppCompatImageView diyFloatAction;
    public final FrameLayout stripeView;
    public final TabLayout tabLayout;
    public final FrameLayout toolBar;
    public final ViewPager2 viewPager2;

    public KeyboardHomeBinding(CoordinatorLayout root, KeyboardPreviewView keyboardContainer, AppBarLayout appActionBar,
            AppCompatImageView appMore, RippleTextView applyV, AppCompatImageView bgIV, AppCompatImageView diyFloatAction,
            FrameLayout stripeView, TabLayout tabLayout, FrameLayout toolBar, ViewPager2 viewPager2) {
        this.root = root;
        this.KeyboardContainer = keyboardContainer;
        this.appActionBar = appActionBar;
        this.appMore = appMore;
        this.applyV = applyV;
        this.bgIV = bgIV;
        this.diyFloatAction = diyFloatAction;
        this.stripeView = stripeView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
