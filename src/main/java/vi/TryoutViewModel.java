package vi;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeInfo;
import theme.ThemeManager;

/**
 * State of the try-out screen: the themes it lists, whether the tried theme is applied (complete),
 * and whether the keyboard is enabled (preview).
 */
public final class TryoutViewModel extends ViewModel {
    private final MutableLiveData<List<ThemeInfo>> themesLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> completeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> previewLiveData = new MutableLiveData<>();

    public LiveData<List<ThemeInfo>> getThemesLiveData() {
        return themesLiveData;
    }

    public LiveData<Boolean> getCompleteLiveData() {
        return completeLiveData;
    }

    public LiveData<Boolean> getPreviewLiveData() {
        return previewLiveData;
    }

    public void loadKeyboard(boolean imeEnabled) {
        // Preview follows whether the keyboard is enabled, as the caller reports it.
        previewLiveData.setValue(imeEnabled);
    }

    /** Lists the themes the keyboard holds. */
    public void loadThemes() {
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        // The order here is the list order: built-in, custom, local, then bundled themes.
        // Duplicates across groups are kept.
        List<ThemeInfo> themes = new ArrayList<>(manager.builtinThemes);
        themes.addAll(manager.customThemes);
        themes.addAll(manager.localThemes);
        themes.addAll(manager.getBundleThemes());
        themesLiveData.setValue(themes);
    }

    public void checkThemeAppliedState(String packageName) {
        // The current theme and its package name must not be null, or this throws. A null argument
        // gives false.
        completeLiveData.setValue(ThemeManager.Holder.INSTANCE.currentTheme.packageName.equals(packageName));
    }

    /** Applies the theme of the package (the current one when empty), when the keyboard holds it. */
    public void applyTheme(String packageName) {
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        // An empty name reapplies the current theme. Otherwise the theme is looked up by package.
        ThemeInfo theme = packageName.isEmpty() ? manager.currentTheme : manager.findTheme(packageName);
        if (theme != null) {
            manager.applyTheme(theme);
        }
        // Complete is false when no theme is found, and in that case nothing is applied.
        completeLiveData.setValue(theme != null);
    }
}
