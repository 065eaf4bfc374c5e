package theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import gravityconfig.GravityConfig;

/**
 * A keyboard theme: its package, title, images, colours and gravity layers. The images and colours
 * are the resources of its package, or, for a theme kept in a folder, the folder's {@code <name>.png}
 * files and the colours put in {@link #colors}.
 */
public class ThemeInfo {
    public String packageName;
    public String title;
    /** Folder of a downloaded or saved theme; null when the theme's package holds its resources. */
    public File dir;
    /** Package whose resources hold the images and colours when there is no folder; a copy keeps its source's. */
    public String resourcePackageName;
    public final HashMap<String, Integer> colors = new HashMap<>();
    public final List<GravityConfig.Layer> gravityLayers = new ArrayList<>();

    public ThemeInfo(String packageName, String title) {
        this.packageName = packageName;
        this.title = title;
        resourcePackageName = packageName;
    }

    public Drawable getDrawable(String name) {
        if (dir != null) {
            File file = new File(dir, name + ".png");
            // A missing image file gives null, as a missing resource does.
            return file.isFile() ? Drawable.createFromPath(file.getPath()) : null;
        }
        Resources resources = getResources();
        // getIdentifier returns 0 for an absent name, and an uninstalled package also maps to 0.
        int id = resources == null ? 0 : resources.getIdentifier(name, "drawable", resourcePackageName);
        return id == 0 ? null : resources.getDrawable(id, null);
    }

    public Drawable getPreviewDrawable(String name) {
        return getDrawable(name);
    }

    public Drawable getIconDrawable() {
        return getDrawable("ic_icon");
    }

    /** The gravity layers; a theme kept in a folder reads them from its theme.json. */
    public List<GravityConfig.Layer> getGravityLayers() {
        // Read on the first call only. If the file gives no layers, each later call reads it
        // again.
        if (gravityLayers.isEmpty() && dir != null) {
            gravityLayers.addAll(GravityConfig.read(new File(dir, "theme.json")).layers);
        }
        return gravityLayers;
    }

    public int getColor(String key, int defaultColor) {
        Integer color = colors.get(key);
        if (color != null) {
            return color;
        }
        if (dir != null) {
            // A folder theme has no resources of its own, so colours missing from the map come
            // from this app's theme.
            return ThemeManager.instance.ownTheme.getColor(key, defaultColor);
        }
        Resources resources = getResources();
        int id = resources == null ? 0 : resources.getIdentifier(key, "color", resourcePackageName);
        return id == 0 ? defaultColor : resources.getColor(id, null);
    }

    private Resources getResources() {
        Context context = App.getContext();
        // This app's own package uses its resources directly, without a package manager lookup.
        if (context.getPackageName().equals(resourcePackageName)) {
            return context.getResources();
        }
        try {
            return context.getPackageManager().getResourcesForApplication(resourcePackageName);
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package gives null, so callers return null images and default
            // colours.
            return null;
        }
    }
}
