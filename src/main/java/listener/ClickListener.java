/*
 * Dispatches a click by the case id given at construction. Case 6 treats the target as the theme
 * detail activity and runs its back handling; other ids ignore the click.
 */
package listener;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** Click listeners by case: 6 closes the detail screen. */
public final class ClickListener implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public ClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 6:
                ((ThemeDetailActivity) target).onBackPressed();
                break;
            default:
        }
    }
}
