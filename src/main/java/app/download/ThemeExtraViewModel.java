package app.download;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The download state the detail screen shares with its DownloadProgressDialog: the progress in
 * percent, the completion (true: done, false: failed) and the label of the action offered after it.
 */
public final class ThemeExtraViewModel extends ViewModel {
    /**
     * Shared through the activity's view model store. Progress is in percent.
     */
    public final MutableLiveData<Integer> progressData = new MutableLiveData<>();
    /**
     * No value until the download ends.
     */
    public final MutableLiveData<Boolean> completeData = new MutableLiveData<>();
    public final MutableLiveData<String> actionData = new MutableLiveData<>();
}
