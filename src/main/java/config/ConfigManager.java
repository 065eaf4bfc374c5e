package config;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.ApiClient;
import appcontext.AppContextHolder;

/**
 * The remote config: string values fetched from the API, each read with a default that holds until
 * the config has arrived or when it lacks the key.
 */
public final class ConfigManager {
    /** Fetches the config off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final class Holder {
        public static final ConfigManager INSTANCE = new ConfigManager();
    }

    /**
     * Swapped whole, never changed in place, so reads on any thread see one complete map; empty
     * until a fetch succeeds.
     */
    private volatile Map<String, String> values = Collections.emptyMap();

    public String getString(String key, String def) {
        String value = values.get(key);
        return value != null ? value : def;
    }

    /** Fetches the config; once it has arrived, runs onLoaded on the main thread. */
    public void fetch(Runnable onLoaded) {
        executor.execute(() -> {
            try {
                Map<String, String> fetched = ApiClient.Holder.INSTANCE.api().fetchConfig().execute().body();
                // A null body keeps the old values and never runs onLoaded.
                if (fetched != null) {
                    values = fetched;
                    // Values is set before this post, so onLoaded reads the fetched values.
                    AppContextHolder.getInstance().getHandler().post(onLoaded);
                }
            } catch (IOException e) {
                // The values held so far stay; the next fetch tries again.
            }
        });
    }
}
