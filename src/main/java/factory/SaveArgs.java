/*
 * Carries a custom theme to the DIY theme save screen through intent extras and rebuilds it there
 * as that screen's view model. newIntent writes the theme's package name, title, directory path,
 * resource package, colour map and sound under fixed keys. create reads the same keys back when
 * the provider asks for a model, so the two methods must keep the same key names. The case id
 * picks the model, and only case 1 is handled.
 */
package factory;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import java.io.File;
import java.util.Map;

import diytheme.DiyThemeSaveViewModel;
import ef.CustomTheme;

/**
 * Builds a screen's view model from the intent that started it, by case: 1 the DIY theme save
 * screen's, for the custom theme that the intent carries (see {@link #newIntent}).
 */
public final class SaveArgs implements ViewModelProvider.Factory {
    private final Intent intent;
    private final int caseId;

    public SaveArgs(Intent intent, int caseId) {
        this.intent = intent;
        this.caseId = caseId;
    }

    /** Opens the DIY theme save screen for a custom theme. */
    public static Intent newIntent(Context context, CustomTheme theme) {
        // The directory travels as its path string, or null when the theme has none; create turns
        // it back into a File.
        return new Intent(context, DiyThemeSaveActivity.class)
                .putExtra("key_package_name", theme.packageName)
                .putExtra("key_title", theme.title)
                .putExtra("key_dir", theme.dir == null ? null : theme.dir.getPath())
                .putExtra("key_resource_package", theme.resourcePackageName)
                .putExtra("key_colors", theme.colors)
                .putExtra("key_sound", theme.sound);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        switch (caseId) {
            case 1: {
                String packageName = intent.getStringExtra("key_package_name");
                CustomTheme theme = null;
                // Without a package name no theme is rebuilt, so the view model gets null instead
                // of a half-filled theme.
                if (packageName != null) {
                    theme = new CustomTheme(packageName, intent.getStringExtra("key_title"));
                    String dir = intent.getStringExtra("key_dir");
                    theme.dir = dir == null ? null : new File(dir);
                    theme.resourcePackageName = intent.getStringExtra("key_resource_package");
                    // The colour map comes back as an unchecked serializable extra. It is copied
                    // into the theme's own map instead of replacing that map, and it is skipped
                    // when absent.
                    Map<String, Integer> colors = (Map<String, Integer>) intent.getSerializableExtra("key_colors");
                    if (colors != null) {
                        theme.colors.putAll(colors);
                    }
                    theme.sound = intent.getStringExtra("key_sound");
                }
                return (T) new DiyThemeSaveViewModel(theme);
            }
            default:
                // Any case id other than 1 throws here, when the model is created.
                throw new IllegalArgumentException("No view model for case " + caseId);
        }
    }
}
