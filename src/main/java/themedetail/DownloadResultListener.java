package themedetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** The download dialog's result: "apply_theme" goes on to try out the downloaded theme. */
public final class DownloadResultListener implements FragmentResultListener {
    private final ThemeDetailActivity activity;

    public DownloadResultListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Any other result code, or none, leaves the screen as it is. The request key is not
        // checked.
        if ("apply_theme".equals(result.getString("result_code_result"))) {
            activity.launchTryoutWithType("dialog");
        }
    }
}
