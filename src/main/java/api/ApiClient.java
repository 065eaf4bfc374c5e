package api;

import com.google.gson.Gson;

import appcontext.AppContextHolder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the theme and wallpaper API. Its base URL is the setting {@code api.base.url} (a
 * system property), by default the server on this machine.
 */
public final class ApiClient {
    public static final Gson GSON = new Gson();

    private Retrofit retrofit;

    public static String baseUrl() {
        // Retrofit requires the base URL to end in "/".
        return System.getProperty("api.base.url", "http://localhost:8990/");
    }

    /** The API at the current base URL. */
    public synchronized ApiService api() {
        String url = baseUrl();
        // Retrofit is rebuilt whenever the property changes, so a new base URL takes effect on the
        // next call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder().baseUrl(url)
                    .callbackExecutor(AppContextHolder.getInstance().getHandler()::post)
                    .addConverterFactory(GsonConverterFactory.create(GSON)).build();
        }
        // Each call returns a new service, built from the current Retrofit. Callbacks are posted
        // to the holder's handler.
        return retrofit.create(ApiService.class);
    }

    public static final class Holder {
        public static final ApiClient INSTANCE = new ApiClient();
    }
}
