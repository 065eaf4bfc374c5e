/*
 * Shows a compact toolbar with a back button, a theme logo and a title, and fills the title and
 * logo from a theme chosen by package name. bindTheme is the entry point: an empty name falls back
 * to bindCurrentTheme, and the app's own package is shown with its own name and icon. Any other
 * name is looked up through ThemeManager's network, custom, local and default lookups, in that
 * order. The title written here is also the value getThemeName reports back.
 */
package com.bralerix.ui.tryout;

import theme.ThemeInfo;
import theme.ThemeManager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.kika.modulesystem.R;

import df.NetworkTheme;

import ef.CustomTheme;

import viewutils.ViewVisibilityUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import zh.ClickListener;

public final class TryToolBarLayout extends LinearLayout {
    public static final int defaultType = 0;
    public Function0<Unit> navigationListener;
    public AppCompatImageView backButton;
    public AppCompatImageView logoView;
    public AppCompatTextView titleView;

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes the layout's views children of this toolbar, so
        // the findViewById calls below search them; a layout without ivBack, ivThemeLogo or
        // tvTitle would leave that field null and make later calls throw.
        inflater.inflate(com.ikeyboard.theme.metal.black.color.R.layout.tryout_toolbar_layout, this, true);

        backButton = findViewById(com.ikeyboard.theme.metal.black.color.R.id.ivBack);
        logoView = findViewById(com.ikeyboard.theme.metal.black.color.R.id.ivThemeLogo);
        titleView = findViewById(com.ikeyboard.theme.metal.black.color.R.id.tvTitle);

        backButton.setOnClickListener(new ClickListener(this, 1));

        Resources resources = getResources();
        int size = resources.getDimensionPixelSize(com.ikeyboard.theme.metal.black.color.R.dimen.tryout_toolbar_logo_size);
    }

    /**
     * A non-null drawable is set and the logo is made visible again; null hides the logo, so a
     * theme without artwork shows only its title.
     */
    private void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            logoView.setImageDrawable(drawable);
            ViewVisibilityUtils.show(logoView);
            return;
        }

        ViewVisibilityUtils.hide(logoView);
    }

    private void setTitle(CharSequence title) {
        // A null title is shown as empty text, so getThemeName then returns "" rather than a stale
        // title.
        titleView.setText(title == null ? "" : title);
    }

    public final Function0<Unit> getNavigationListener() {
        return navigationListener;
    }

    /**
     * Reports whatever title was last bound; the activity uses it as the analytics name when the
     * source has no fixed name.
     */
    public final String getThemeName() {
        return titleView.getText().toString();
    }

    public final void setNavigationListener(Function0<Unit> navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * When ThemeManager has no current theme, this returns at once and leaves the title and logo
     * as they were.
     */
    public final void bindCurrentTheme() {
        ThemeInfo theme = ThemeManager.Holder.INSTANCE.getCurrentTheme(getContext());
        if (theme == null) return;

        String packageName = theme.packageName;
        String title = theme.title;
        Drawable iconDrawable = null;

        // 当前为自己的主题，使用自己的图标
        if (theme instanceof NetworkTheme && getContext().getPackageName().equals(packageName)) {
            title = getContext().getString(R.string.app_name);
            iconDrawable = ContextCompat.getDrawable(getContext(), com.ikeyboard.theme.metal.black.color.R.drawable.ic_icon);
        }

        setTitle(title);
        // Icon fallback chain: the own-package icon if it was set above, else the
        // "keyboard_preview" preview, else the theme's icon. For example, a network theme from
        // another package with no preview drawable ends up with its icon drawable.
        iconDrawable = iconDrawable == null ? theme.getPreviewDrawable("keyboard_preview") : iconDrawable;
        iconDrawable = iconDrawable == null ? theme.getIconDrawable() : iconDrawable;

        // The logo is hidden only when all three sources gave null; otherwise the chosen drawable
        // is set on it.
        if (iconDrawable != null) {
            logoView.setImageDrawable(iconDrawable);
        } else {
            ViewVisibilityUtils.hide(logoView);
        }
    }

    /**
     * The name must not be null, since isEmpty is called on it; an empty name means the currently
     * applied theme.
     */
    public final void bindTheme(String themePackageName) {
        if (themePackageName.isEmpty()) {
            bindCurrentTheme();
            return;
        }

        // The app's own package is handled before any ThemeManager lookup, so it always gets the
        // app name and the bundled icon.
        if (getContext().getPackageName().equals(themePackageName)) {
            setTitle(getContext().getString(R.string.app_name));
            logoView.setImageResource(com.ikeyboard.theme.metal.black.color.R.drawable.ic_icon);
            return;
        }

        // The first lookup that returns non-null wins. Network themes use their "keyboard_preview"
        // preview, custom themes their custom preview, and local and default themes their icon. If
        // no lookup matches, the title and logo keep their previous content.
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        NetworkTheme networkTheme = themeManager.findNetworkTheme(themePackageName);
        if (networkTheme != null) {
            setTitle(networkTheme.title);
            setIconDrawable(networkTheme.getPreviewDrawable("keyboard_preview"));
            return;
        }
        CustomTheme customTheme = themeManager.findCustomTheme(themePackageName);
        if (customTheme != null) {
            setTitle(customTheme.title);
            setIconDrawable(customTheme.getCustomPreviewDrawable("keyboard_preview"));
            return;
        }
        ThemeInfo localTheme = themeManager.findLocalTheme(themePackageName);
        if (localTheme != null) {
            setTitle(localTheme.title);
            setIconDrawable(localTheme.getIconDrawable());
            return;
        }
        ThemeInfo defaultTheme = themeManager.findDefaultTheme(themePackageName);
        if (defaultTheme != null) {
            setTitle(defaultTheme.title);
            setIconDrawable(defaultTheme.getIconDrawable());
            return;
        }
    }

}
