package menu.panels;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import adapter.ThemeAdapter;
import ef.CustomTheme;
import factory.SaveArgs;
import theme.ThemeInfo;
import theme.ThemeManager;

/**
 * Tasks run later or on a tap, one class, told apart by the case id given with the target.
 */
public final class CustomizeOrDialogWidthTask implements Runnable {
    private final Object target;
    private final int caseId;

    public CustomizeOrDialogWidthTask(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 11: {
                // The redeem dialog takes nine tenths of the screen's width.
                Dialog dialog = ((DialogFragment) target).getDialog();
                // The dialog or its window is null when the fragment isn't showing; then the width
                // stays as it is.
                if (dialog != null && dialog.getWindow() != null) {
                    int width = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
                    // Integer math: a 1080 px wide screen gives 972 px; the height follows the
                    // content.
                    dialog.getWindow().setLayout(width * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            }
            case 8: {
                // The customize card: a new custom theme made from the current theme, on the DIY
                // save screen.
                ThemePanel panel = (ThemePanel) target;
                ThemeInfo current = ThemeManager.instance.currentTheme;
                // The id is "diy." followed by the current time in milliseconds.
                CustomTheme theme = new CustomTheme("diy." + System.currentTimeMillis(), current.title);
                // The new theme shares the folder and resource package, but gets its own colour
                // map, so changing its colours leaves the current theme's map unchanged.
                theme.dir = current.dir;
                theme.resourcePackageName = current.resourcePackageName;
                theme.colors.putAll(current.colors);
                ThemeAdapter.launch(panel, "customize", SaveArgs.newIntent(panel.context, theme));
                break;
            }
            default:
                break;
        }
    }
}
