/*
 * Keeps a lazily created singleton that listens to the system clipboard. Each new non-empty text
 * is recorded at the front of items, and a text copied again moves to the front instead of
 * appearing twice. Every listener in the copy-on-write list is told after each addition.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.bralerix.plugin.manager.App;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The system clipboard and the texts the keyboard keeps from it, newest first.
 */
public final class ClipboardUtil implements ClipboardManager.OnPrimaryClipChangedListener {
    public interface Listener {
        void onChanged(boolean added);
    }

    private static ClipboardUtil instance;

    public final ClipboardManager clipboardManager;
    public final ArrayList<String> items = new ArrayList<>();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private ClipboardUtil(Context context) {
        clipboardManager = context.getSystemService(ClipboardManager.class);
        // Registration happens in the constructor, so each new instance listens at once. This is
        // why start removes the previous instance's registration first: otherwise an old instance
        // would keep recording clips.
        clipboardManager.addPrimaryClipChangedListener(this);
    }

    public static ClipboardUtil getInstance() {
        // Without an earlier start call, the first getInstance uses the app context.
        if (instance == null) {
            start(App.getContext());
        }
        return instance;
    }

    /** Starts keeping what is copied to the clipboard of the given context. */
    public static void start(Context context) {
        if (instance != null) {
            instance.clipboardManager.removePrimaryClipChangedListener(instance);
        }
        instance = new ClipboardUtil(context);
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboardManager.getPrimaryClip();
        // Only the first item of a clip is read, and a missing clip, an empty clip or an empty
        // first text is ignored.
        if (clip == null || clip.getItemCount() == 0 || TextUtils.isEmpty(clip.getItemAt(0).getText())) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        // When items is ["a","b"] and "b" is copied again, it is removed and reinserted at index
        // 0, giving ["b","a"].
        items.remove(text);
        items.add(0, text);
        notifyChanged(true);
    }

    public void notifyChanged(boolean added) {
        for (Listener listener : listeners) {
            listener.onChanged(added);
        }
    }
}
