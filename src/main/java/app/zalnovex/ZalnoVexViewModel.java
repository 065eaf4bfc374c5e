package app.zalnovex;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.metal.black.color.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdController;
import ads.AdManager;
import adtypes.NativeAd;
import api.ApiClient;
import api.ApiService;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The rows of one theme list page: the themes listed under the request key on the theme API, a
 * page at a time, with an ad row after every few themes. The feature page starts with the row of
 * themes to customize.
 */
public final class ZalnoVexViewModel extends ViewModel {
    /**
     * One thread shared by every page in the process, so fetches from all pages run one after
     * another.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Counted across all pages, not within each page.
     */
    private static final int THEMES_PER_AD = 6;

    public final MutableLiveData<List<Item>> items = new MutableLiveData<>();
    /** True while the first page loads. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /** True once a load failed, until a retry clears it; no load starts meanwhile. */
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>(false);
    /**
     * Emits only when failed changes, so setting true twice signals once.
     */
    public final LiveData<Boolean> errorEvent = Transformations.distinctUntilChanged(failed);
    /**
     * Must be set before load(); a null key throws at key.equals.
     */
    public String requestKey;

    private final List<Item> rows = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Number of themes added so far. It is both the start of the next request and the count that
     * places ads.
     */
    private int offset;
    private boolean busy;
    /**
     * Set once a page comes back empty; after that no load starts.
     */
    private boolean ended;

    /** Loads the next page of themes, unless one is loading, all are loaded or the last load failed. */
    public void load() {
        if (busy || ended || Boolean.TRUE.equals(failed.getValue())) {
            return;
        }
        busy = true;
        // The first page uses the full loading state; later pages append a loading row at the end.
        if (rows.isEmpty()) {
            loading.setValue(true);
        } else {
            rows.add(LoadingItem.INSTANCE);
            // Observers get a copy, never the live rows list.
            items.setValue(new ArrayList<>(rows));
        }
        // Key and offset are captured now, so the background task uses the values from the moment
        // of the request.
        final String key = requestKey;
        final int from = offset;
        // Only the first page of the feature key also fetches the customize row.
        final String customizeKey = from == 0 && key.equals(App.getContext().getString(R.string.theme_home_feature))
                ? App.getContext().getString(R.string.theme_home_customize) : null;
        EXECUTOR.execute(() -> {
            ApiService api = ApiClient.Holder.INSTANCE.api();
            List<Theme> customize = null;
            List<Theme> page = null;
            try {
                // If the customize fetch fails, the page is never fetched, so the whole load
                // counts as failed.
                customize = customizeKey == null ? null : fetch(api.fetchThemes(customizeKey));
                page = fetch(api.fetchThemes(key, from));
            } catch (IOException e) {
                // the page stays null: the load failed
            }
            final List<Theme> customizeThemes = customize;
            final List<Theme> themes = page;
            // rows and every LiveData are touched only on the main thread.
            mainHandler.post(() -> show(customizeThemes, themes));
        });
    }

    private static List<Theme> fetch(Call<List<Theme>> call) throws IOException {
        Response<List<Theme>> response = call.execute();
        // A non-2xx answer or a null body fails the load, just like a network error.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("Theme list answered " + response.code());
        }
        return response.body();
    }

    /** Adds a loaded page to the rows; a null page is a failed load. */
    private void show(List<Theme> customize, List<Theme> themes) {
        busy = false;
        // Drops the loading row appended by load(); nothing is removed for a first page.
        rows.remove(LoadingItem.INSTANCE);
        loading.setValue(false);
        if (themes == null) {
            items.setValue(new ArrayList<>(rows));
            failed.setValue(true);
            return;
        }
        if (customize != null) {
            List<ThemeItem> customizeItems = new ArrayList<>();
            for (Theme theme : customize) {
                customizeItems.add(new ThemeItem(theme));
            }
            rows.add(new TitleItem(App.getContext().getString(R.string.theme_list_customize_title)));
            rows.add(new CustomizeList(customizeItems));
        }
        for (Theme theme : themes) {
            rows.add(new ThemeItem(theme));
            // offset runs across pages. With 6 themes per ad, an ad row follows themes 6, 12, 18
            // and so on, wherever the page breaks fall.
            if (++offset % THEMES_PER_AD == 0) {
                AdController controller = AdManager.instance.getController("native");
                Object ad = controller == null ? null : controller.fetchAd();
                // With no controller or no ad ready, a placeholder row holds the place.
                rows.add(ad instanceof NativeAd ? new NativeAdItem((NativeAd) ad) : AdPlaceholderItem.INSTANCE);
            }
        }
        // An empty page ends paging; a non-empty page leaves it open.
        ended = themes.isEmpty();
        items.setValue(new ArrayList<>(rows));
    }
}
