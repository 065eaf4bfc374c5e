package observers;

import androidx.lifecycle.Observer;

import java.util.List;

import app.zalnovex.ZalnoVexFragment;

/**
 * The observers of the app's screens, one class, told apart by the case id given with the target.
 */
public final class ObserverAdapter implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public ObserverAdapter(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 7: {
                // The theme list page's rows replace those of its adapter.
                ZalnoVexFragment fragment = (ZalnoVexFragment) target;
                // The value must be a List. Because the rows are cleared first, an empty list
                // empties the page, and every row is redrawn.
                fragment.adapter.items.clear();
                fragment.adapter.items.addAll((List<?>) value);
                fragment.adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
