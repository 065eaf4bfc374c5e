/*
 * Holds the detail screen's theme state as LiveData pairs, where each mutable field is written
 * here and its read-only twin is observed. refreshStatus derives one DownloadStatus from the
 * install state, the current theme and the download service's status map. onTryoutExit logs a
 * tryout event with the theme key and the source.
 */
package app.download;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics.AnalyticsLogger;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import theme.ThemeInfo;
import theme.ThemeManager;
import tracking.EventTracker;
import util.CommonUtils;

/** The theme of the detail screen, loaded by key, and its download state. */
public final class ThemeDetailViewModel extends ViewModel {
    /**
     * Defaults to an empty string so the logged source is never null.
     */
    public String source = "";
    public String themePackageName = "";
    public boolean forVip;
    /** The theme package's URL, known once the theme has loaded. */
    public String downloadUrl;

    public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
    public final LiveData<Boolean> loading = mutableLoading;
    public final MutableLiveData<Theme> mutableTheme = new MutableLiveData<>();
    public final LiveData<Theme> theme = mutableTheme;
    public final MutableLiveData<Boolean> mutableLoadError = new MutableLiveData<>();
    public final LiveData<Boolean> loadError = mutableLoadError;
    public final MutableLiveData<DownloadStatus> mutableDownloadStatus = new MutableLiveData<>();
    public final LiveData<DownloadStatus> downloadStatus = mutableDownloadStatus;
    public final MutableLiveData<Integer> mutableDownloadProgress = new MutableLiveData<>();
    public final LiveData<Integer> downloadProgress = mutableDownloadProgress;
    public final MutableLiveData<Boolean> mutableShowDownloadTip = new MutableLiveData<>();
    public final LiveData<Boolean> showDownloadTip = mutableShowDownloadTip;
    public final MutableLiveData<Boolean> mutableDownloading = new MutableLiveData<>();
    public final LiveData<Boolean> downloading = mutableDownloading;

    /** Shows the status of the item's theme while its details load; the item is null in setup mode. */
    public void bindItem(Item item) {
        // The item itself is not used; the status comes only from themePackageName and
        // downloadUrl.
        refreshStatus();
    }

    /**
     * The checks run in order: installed beats downloadUrl, and downloadUrl beats the service
     * status.
     */
    public void refreshStatus() {
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        DownloadStatus status;
        if (manager.isInstalled(themePackageName)) {
            ThemeInfo current = manager.currentTheme;
            // For example, if the package is installed and equals the current theme's package, the
            // status is APPLIED; installed but not current gives INSTALLED.
            status = current != null && themePackageName.equals(current.packageName)
                    ? DownloadStatus.APPLIED : DownloadStatus.INSTALLED;
        } else if (downloadUrl == null) {
            // Without a URL the theme has not loaded yet, so no download can be looked up.
            status = DownloadStatus.LOADING;
        } else {
            Integer serviceStatus = PackThemeDownloadService.STATUS.get(downloadUrl);
            if (serviceStatus == null) {
                status = DownloadStatus.DOWNLOAD;
            } else if (serviceStatus == PackThemeDownloadService.STATUS_DOWNLOADING) {
                status = DownloadStatus.DOWNLOADING;
            } else if (serviceStatus == PackThemeDownloadService.STATUS_FAILED) {
                status = DownloadStatus.FAILED;
            } else {
                // Any other service status, such as a finished download whose package is not
                // installed yet, offers DOWNLOAD again.
                status = DownloadStatus.DOWNLOAD;
            }
        }
        // setValue must run on the main thread.
        mutableDownloadStatus.setValue(status);
    }

    /** Reports leaving the detail screen for the tryout. */
    public void onTryoutExit(Context context, String exitType, boolean setupMode) {
        EventTracker.Params params = CommonUtils.commonParams(context);
        params.put("type", exitType);
        params.put("key", themePackageName);
        // In setup mode the source is always reported as "setup".
        params.put("source", setupMode ? "setup" : source);
        AnalyticsLogger.log(context, "theme_detail_page", "tryout", params);
    }
}
