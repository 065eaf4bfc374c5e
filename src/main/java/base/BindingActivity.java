package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity whose content is a view binding. onCreate builds the binding (createBinding, which
 * defaults to inflateBinding), sets its root as the content, applies the status bar, then runs the
 * hooks in this order: readIntentExtras, initViews, setupViews, initData.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    /** True once onDestroy has started, for callbacks that may still arrive. */
    public boolean destroyed;

    public VB inflateBinding() {
        // Null by default. A subclass must override this or createBinding, or onCreate fails at
        // getRoot.
        return null;
    }

    public VB createBinding() {
        return inflateBinding();
    }

    public String screenName() {
        return getClass().getSimpleName();
    }

    /**
     * getScreenName calls getPageName, which calls screenName, so overriding one changes every
     * name that calls it.
     */
    public String getPageName() {
        return screenName();
    }

    public String getScreenName() {
        return getPageName();
    }

    public void applyStatusBar() {
    }

    public void readIntentExtras() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initData() {
    }

    public VB getBinding() {
        return binding;
    }

    public VB requireViewBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        // The content is set before the hooks run, so they can reach the binding's views.
        setContentView(binding.getRoot());
        applyStatusBar();
        // Extras are read before the view hooks, so views can use them.
        readIntentExtras();
        initViews();
        setupViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Set before super, so callbacks that arrive during teardown already see it.
        destroyed = true;
        super.onDestroy();
    }
}
