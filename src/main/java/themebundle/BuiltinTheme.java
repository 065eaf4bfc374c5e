package themebundle;

import theme.ThemeInfo;

/**
 * A theme that comes with the keyboard.
 */
public class BuiltinTheme extends ThemeInfo {

    /**
     * Its images and colours are read from this package's resources.
     */
    public BuiltinTheme(String packageName, String title) {
        super(packageName, title);
    }
}
