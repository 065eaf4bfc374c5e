package appcontext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.plugin.manager.App;

/**
 * Gives the application context and a main-thread handler to code that has neither.
 */
public final class AppContextHolder {
    /**
     * Made once, when the class loads. The handler posts to the main thread whichever thread calls
     * it.
     */
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        // Read on every call, so this is whatever App holds at that moment.
        return App.getContext();
    }

    public Handler getHandler() {
        return handler;
    }
}
