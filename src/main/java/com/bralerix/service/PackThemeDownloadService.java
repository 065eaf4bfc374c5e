/*
 * Runs each start request's download on its own new thread. onStartCommand reports DOWNLOADING.
 * download then streams the URL into a zip in the cache directory, broadcasting whole-percent
 * progress, and unpacks the zip under the files directory. It then saves the title for theme()
 * and, on the main thread, registers the theme with ThemeManager before reporting SUCCESS. Any
 * IOException along the way reports FAILED instead. STATUS keeps each URL's latest status
 * alongside the broadcasts, so it can be read without a receiver.
 */
package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import appcontext.AppContextHolder;
import com.bralerix.plugin.manager.App;
import df.NetworkTheme;
import prefs.PrefsUtils;
import theme.ThemeManager;

/**
 * Downloads a pack theme from its URL and installs it: the package (a zip of the theme's files) is
 * unpacked into files/themes/<package name> and becomes a network theme of the ThemeManager, which
 * finds it there again when the process starts anew.
 * Progress and status go out on the application's LocalBroadcastManager, keyed by the URL.
 */
public class PackThemeDownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    public static final int STATUS_DOWNLOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 3;
    /** The last status of each URL downloaded in this process. */
    public static final Map<String, Integer> STATUS = new ConcurrentHashMap<>();

    /**
     * Each call is a separate start request with its own download thread, even for a URL that is
     * already downloading.
     */
    public static void startDownload(Context context, String name, String url, String packageName) {
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("package_name", packageName));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String name = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");
        String packageName = intent.getStringExtra("package_name");
        // This is sent on the main thread before the worker starts, so listeners get DOWNLOADING
        // before any progress for this request.
        sendStatus(url, STATUS_DOWNLOADING);
        new Thread(() -> {
            download(name, url, packageName);
            // stopSelf(startId) stops the service only when startId is the most recent start
            // request it received.
            stopSelf(startId);
        }).start();
        // The service is not restarted after its process is killed, so a download cut off that way
        // is not resumed.
        return START_NOT_STICKY;
    }

    private void download(String name, String url, String packageName) {
        // dir receives the unpacked files. file is the temporary zip, deleted in the finally block
        // whatever the outcome.
        File dir = new File(getFilesDir(), "themes/" + packageName);
        File file = new File(getCacheDir(), packageName + ".zip");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any reply other than 200 is turned into an IOException and so ends as FAILED.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // This is -1 when the server sends no length, and progress then stays at 0.
            int length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Whole percent of bytes so far: 4096 of 16384 bytes gives 25. Doing the math
                    // in long keeps done * 100 from overflowing int on large files.
                    int progress = length > 0 ? (int) (done * 100 / length) : 0;
                    // A broadcast goes out only when the whole percent changes, not on every 8 KB
                    // read.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        send(new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra("progress", progress));
                    }
                }
            }
            unzip(file, dir);
            // The title must be stored first, because theme() reads it back from the preferences.
            PrefsUtils.putString(this, "theme_title_" + packageName, name);
            NetworkTheme theme = theme(dir);
            // the theme lists are read on the main thread
            AppContextHolder.getInstance().getHandler().post(() -> {
                // Registering and reporting success happen in one main-thread task, so a receiver
                // reacting to SUCCESS finds the theme already added.
                ThemeManager.Holder.INSTANCE.addNetworkTheme(theme);
                sendStatus(url, STATUS_SUCCESS);
            });
        } catch (IOException e) {
            // This catches connection, HTTP-status, copy and unzip errors alike.
            sendStatus(url, STATUS_FAILED);
        } finally {
            // This runs after success and failure alike; only the unpacked files remain.
            file.delete();
        }
    }

    /** The network theme unpacked into dir (named after its package), with the title kept at its download. */
    public static NetworkTheme theme(File dir) {
        // The folder name is the package name; it also serves as the title when no title was saved
        // for it.
        NetworkTheme theme = new NetworkTheme(dir.getName(),
                PrefsUtils.getString(App.getContext(), "theme_title_" + dir.getName(), dir.getName()));
        theme.dir = dir;
        return theme;
    }

    private static void unzip(File file, File dir) throws IOException {
        dir.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(file))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Only the last path component of each entry name is kept, so every file lands
                // directly in dir, and entries with the same file name overwrite each other.
                File out = new File(dir, new File(entry.getName()).getName());
                try (OutputStream stream = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    // zip.read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    for (int n; (n = zip.read(buffer)) != -1; ) {
                        stream.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private void sendStatus(String url, int status) {
        // STATUS is updated before the broadcast, so a receiver reading STATUS already sees the
        // new value.
        STATUS.put(url, status);
        send(new Intent(ACTION_STATUS).putExtra("url", url).putExtra("status", status)
                .putExtra("show_tip", status == STATUS_FAILED));
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
