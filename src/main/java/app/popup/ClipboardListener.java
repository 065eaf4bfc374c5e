/*
 * Refreshes the clipboard popup's panel whenever the saved clips change, whether a clip was added
 * or removed.
 */
package app.popup;

import clipboard.ClipboardUtil;
import menu.panels.ClipboardPanel;

/**
 * Refreshes the clipboard popup's panel when the kept clips change.
 */
public final class ClipboardListener implements ClipboardUtil.Listener {
    private final ClipboardPopup popup;

    public ClipboardListener(ClipboardPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onChanged(boolean added) {
        // panelRef may be null or cleared once the panel is gone, and then nothing is refreshed.
        ClipboardPanel panel = popup.panelRef == null ? null : popup.panelRef.get();
        if (panel != null) {
            panel.refresh();
        }
    }
}
