package bf;

import theme.ThemeInfo;

/**
 * A theme installed on the device as an app of its own; its package holds its resources.
 */
public class LocalTheme extends ThemeInfo {

    public LocalTheme(String packageName, String title) {
        // Passes the package name and title unchanged to ThemeInfo.
        super(packageName, title);
    }
}
