package app.dialog;

import android.content.Context;

import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import java.util.ArrayList;
import java.util.List;

import databinding.DialogRedeemBinding;
import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import viewutils.ViewVisibilityUtils;

/**
 * Puts the themes that the API lists for the redeem dialog into its list, on the dialog's own
 * thread, and hides the loading after; a failed load only hides the loading. A tapped theme opens
 * in the detail screen.
 */
public final class RedeemCallback implements Callback<List<Theme>> {
    private final RedeemDialog dialog;

    public RedeemCallback(RedeemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<Theme>> call, Response<List<Theme>> response) {
        // An unsuccessful response is handled like a failure: the list is left as it was.
        show(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<List<Theme>> call, Throwable t) {
        show(null);
    }

    private void show(List<Theme> themes) {
        DialogRedeemBinding binding = (DialogRedeemBinding) dialog.binding;
        // Posted to the root view, so the list and the progress bar are changed on the view's
        // thread.
        binding.root.post(() -> {
            if (themes != null) {
                List<ThemeItem> items = new ArrayList<>();
                for (Theme theme : themes) {
                    items.add(new ThemeItem(theme));
                }
                binding.appsRV.setAdapter(new MoreAppsAdapter(items, themeItem -> {
                    // requireContext throws if the dialog is no longer attached when a theme is
                    // tapped.
                    Context context = dialog.requireContext();
                    context.startActivity(ThemeDetailActivity.Companion.createItemIntent(context,
                            themeItem.getTheme().getItem(), "redeem_pop", "more_apps", 0, ""));
                    dialog.dismiss();
                    // The Kotlin function type expects Unit to be returned.
                    return Unit.INSTANCE;
                }));
            }
            // The loading indicator is hidden after both success and failure.
            ViewVisibilityUtils.hide(binding.loadingPB);
        });
    }
}
