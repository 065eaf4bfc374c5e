/*
 * Runs as the body of a coroutine for the theme detail screen. invoke raises the loading flag,
 * queues an asynchronous fetch of the theme by key and returns at once. Retrofit later calls
 * onResponse or onFailure, which clear the flag. onResponse fills the view model's download URL,
 * package name, theme and status, while a failure sets the load error flag.
 */
package themedetail;

import api.ApiClient;
import app.download.ThemeDetailViewModel;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the detail screen's theme by key from the theme API; the answer arrives on the main thread
 * and fills the theme, its package and URL, and the download status, or flags the load error.
 */
public final class ThemeDetailCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object>, Callback<Theme> {
    private final ThemeDetailViewModel viewModel;
    private final String key;

    /**
     * The continuation is not stored.
     */
    public ThemeDetailCoroutine(ThemeDetailViewModel viewModel, String key, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // LiveData's setValue must be called on the main thread, so invoke has to run there.
        viewModel.mutableLoading.setValue(Boolean.TRUE);
        ApiClient.Holder.INSTANCE.api().fetchTheme(key).enqueue(this);
        // Returning Unit ends the coroutine straight away; the result arrives through the
        // callbacks rather than by suspending.
        return Unit.INSTANCE;
    }

    @Override
    public void onResponse(Call<Theme> call, Response<Theme> response) {
        viewModel.mutableLoading.setValue(Boolean.FALSE);
        Theme theme = response.body();
        // Retrofit gives a null body for an error status or empty reply, and that counts as a load
        // error.
        if (theme == null) {
            viewModel.mutableLoadError.setValue(Boolean.TRUE);
            return;
        }
        viewModel.downloadUrl = theme.download_url;
        // A package name the view model already holds wins; the response only fills an empty one.
        if (viewModel.themePackageName.isEmpty() && theme.pkg_name != null) {
            viewModel.themePackageName = theme.pkg_name;
        }
        viewModel.mutableTheme.setValue(theme);
        // Runs last, once the URL, package name and theme are in place.
        viewModel.refreshStatus();
    }

    @Override
    public void onFailure(Call<Theme> call, Throwable t) {
        // Network and conversion failures land here: the spinner is cleared and the error flag is
        // raised.
        viewModel.mutableLoading.setValue(Boolean.FALSE);
        viewModel.mutableLoadError.setValue(Boolean.TRUE);
    }
}
