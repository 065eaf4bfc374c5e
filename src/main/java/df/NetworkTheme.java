package df;

import theme.ThemeInfo;

/**
 * A pack theme: this app's own theme, or one downloaded from the theme server into a folder.
 */
public class NetworkTheme extends ThemeInfo {
    public final String networkPackageName;

    public NetworkTheme(String packageName, String title) {
        super(packageName, title);
        // Kept alongside the ThemeInfo fields, always equal to the packageName given.
        networkPackageName = packageName;
    }
}
