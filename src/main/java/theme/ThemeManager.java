package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.google.gson.Gson;
import com.ikeyboard.theme.metal.black.color.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bf.LocalTheme;
import df.NetworkTheme;
import ef.CustomTheme;
import prefs.PrefsUtils;
import themebundle.BuiltinTheme;

/**
 * The keyboard's themes: the current theme, its colours and images, and the themes the keyboard
 * holds. This app's own theme is always known; downloaded network themes go to builtinThemes and
 * saved custom themes to customThemes. Listeners hear of each change. Created, it knows the themes
 * downloaded and saved before and the theme applied last (the saved themes and that package kept in
 * preferences).
 */
public class ThemeManager {
    /**
     * Built when the class loads, so App.getContext() must already be usable by then.
     */
    public static final ThemeManager instance = new ThemeManager();

    /**
     * Holder and Companion only alias the one instance.
     */
    public static final class Holder {
        public static final ThemeManager INSTANCE = ThemeManager.instance;
        public static final ThemeManager instance = INSTANCE;
    }

    public static final class Companion {
        public static final ThemeManager instance = ThemeManager.instance;
    }

    /** This app's own theme, first of the pack themes. */
    public final NetworkTheme ownTheme;
    public ThemeInfo currentTheme;
    /** Pack themes: this app's own and the downloaded network themes. */
    public final ArrayList<NetworkTheme> builtinThemes = new ArrayList<>();
    public final ArrayList<ThemeInfo> photoThemes = new ArrayList<>();
    public final ArrayList<CustomTheme> customThemes = new ArrayList<>();
    public final ArrayList<LocalTheme> localThemes = new ArrayList<>();
    public final ArrayList<BuiltinTheme> bundleThemes = new ArrayList<>();
    public final ThemeCache themeCache = new ThemeCache();
    /** Told when a theme download completes: the theme lists have changed. */
    public ThemeDownloadCallback downloadCallback = result -> notifyThemeListChanged();
    private final List<ThemeNotifier.ThemeListener> listeners = new CopyOnWriteArrayList<>();

    private ThemeManager() {
        Context context = App.getContext();
        ownTheme = new NetworkTheme(context.getPackageName(), context.getString(R.string.app_name));
        // Added first, so a lookup finds the own theme before any folder theme with its package.
        builtinThemes.add(ownTheme);
        File[] dirs = new File(context.getFilesDir(), "themes").listFiles();
        // listFiles gives null when the themes folder is missing, which means no downloaded
        // themes. The order follows listFiles.
        for (File dir : dirs == null ? new File[0] : dirs) {
            builtinThemes.add(PackThemeDownloadService.theme(dir));
        }
        // With nothing saved, "[]" yields no custom themes. isSaved is not stored, and every
        // loaded theme gets it.
        for (SavedTheme saved : new Gson().fromJson(PrefsUtils.getString(context, "custom_themes", "[]"), SavedTheme[].class)) {
            CustomTheme theme = new CustomTheme(saved.packageName, saved.title);
            theme.resourcePackageName = saved.resourcePackageName;
            theme.dir = saved.dir == null ? null : new File(saved.dir);
            theme.colors.putAll(saved.colors);
            theme.sound = saved.sound;
            theme.isSaved = true;
            customThemes.add(theme);
        }
        // Only network and custom themes are loaded at this point. An applied local or default
        // theme therefore falls back to the own theme.
        ThemeInfo applied = findTheme(PrefsUtils.getString(context, "applied_theme", ""));
        currentTheme = applied == null ? ownTheme : applied;
    }

    public ThemeInfo getCurrentTheme(Context context) {
        return currentTheme;
    }

    public NetworkTheme findNetworkTheme(String packageName) {
        return find(builtinThemes, packageName);
    }

    public CustomTheme findCustomTheme(String packageName) {
        return find(customThemes, packageName);
    }

    public ThemeInfo findLocalTheme(String packageName) {
        return find(localThemes, packageName);
    }

    public ThemeInfo findDefaultTheme(String packageName) {
        return find(bundleThemes, packageName);
    }

    /** The theme of the package among the network, custom, local and default themes, in that order. */
    public ThemeInfo findTheme(String packageName) {
        ThemeInfo theme = findNetworkTheme(packageName);
        theme = theme != null ? theme : findCustomTheme(packageName);
        theme = theme != null ? theme : findLocalTheme(packageName);
        return theme != null ? theme : findDefaultTheme(packageName);
    }

    public boolean isInstalled(String packageName) {
        return findTheme(packageName) != null;
    }

    public List<BuiltinTheme> getBundleThemes() {
        return bundleThemes;
    }

    /** Adds a downloaded network theme, in place of one with the same package. */
    public NetworkTheme addNetworkTheme(NetworkTheme theme) {
        builtinThemes.remove(findNetworkTheme(theme.packageName));
        // The new theme goes last, after any theme of the same package is dropped.
        builtinThemes.add(theme);
        return theme;
    }

    /** Keeps a saved custom theme, in place of one with the same package, and the list in preferences. */
    public CustomTheme saveCustomTheme(CustomTheme theme) {
        customThemes.remove(findCustomTheme(theme.packageName));
        // Newest first. The whole list is rewritten on every save, and loading at start keeps this
        // order.
        customThemes.add(0, theme);
        ArrayList<SavedTheme> list = new ArrayList<>();
        for (CustomTheme custom : customThemes) {
            SavedTheme saved = new SavedTheme();
            saved.packageName = custom.packageName;
            saved.title = custom.title;
            saved.resourcePackageName = custom.resourcePackageName;
            saved.dir = custom.dir == null ? null : custom.dir.getPath();
            saved.colors = custom.colors;
            saved.sound = custom.sound;
            list.add(saved);
        }
        PrefsUtils.putString(App.getContext(), "custom_themes", new Gson().toJson(list));
        return theme;
    }

    public void applyTheme(ThemeInfo theme) {
        // Set before reload so the emptied cache refills from the new theme. The package is stored
        // so that a restart applies it again.
        currentTheme = theme;
        PrefsUtils.putString(App.getContext(), "applied_theme", theme.packageName);
        reload(null);
    }

    public int getThemeColor(String key, int defaultColor) {
        return currentTheme.getColor(key, defaultColor);
    }

    public int getColor(String key, int defaultColor) {
        return getThemeColor(key, defaultColor);
    }

    public int getColor(String key) {
        // Zero, transparent black, when the theme lacks the colour.
        return getThemeColor(key, 0);
    }

    /** An image of the current theme, null when the theme has none of that name. */
    public Drawable getImage(String name) {
        return themeCache.get(name);
    }

    public void addThemeListener(ThemeNotifier.ThemeListener listener) {
        // A listener is held once, however often it is added.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(ThemeNotifier.ThemeListener listener) {
        listeners.remove(listener);
    }

    /** Drops the cached images of the current theme and tells the listeners. */
    public void reload(Object reason) {
        // The cache is cleared before notifying, so listeners that ask for images get the new
        // theme's.
        themeCache.refresh();
        notifyThemeListChanged();
    }

    public void notifyThemeListChanged() {
        // The copy-on-write list lets a listener unregister during this loop without breaking it.
        for (ThemeNotifier.ThemeListener listener : listeners) {
            listener.onThemeChanged();
        }
    }

    private static <T extends ThemeInfo> T find(List<T> themes, String packageName) {
        for (T theme : themes) {
            // The first match wins, and a null package name matches nothing.
            if (theme.packageName.equals(packageName)) {
                return theme;
            }
        }
        return null;
    }

    /** What a saved custom theme carries, as kept in preferences. */
    private static final class SavedTheme {
        String packageName;
        String title;
        String resourcePackageName;
        String dir;
        HashMap<String, Integer> colors;
        String sound;
    }

    /** The images of the current theme, loaded once each. */
    public final class ThemeCache {
        private final HashMap<String, Drawable> images = new HashMap<>();

        Drawable get(String name) {
            // Uses containsKey, not a null check, so a missing image is looked up once and stays
            // null until refresh.
            if (!images.containsKey(name)) {
                images.put(name, currentTheme.getDrawable(name));
            }
            return images.get(name);
        }

        public void refresh() {
            images.clear();
        }
    }
}
