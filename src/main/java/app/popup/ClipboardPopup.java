/*
 * Hosts a clipboard panel in a floating popup and keeps it subscribed only while shown. onShow
 * registers with EventBus, adds the popup's listener to ClipboardUtil and shows the
 * clear-clipboard board; onDismiss undoes those three steps before calling super. onMessageEvent,
 * delivered on the main thread, empties both the shared clipboard items and the panel's own list
 * when an event with code 38 arrives, then refreshes the panel.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import boards.BoardType;

import clipboard.ClipboardUtil;

import com.ikeyboard.theme.metal.black.color.R;

import events.EventMessage;

import floating.FloatPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import boards.BoardManager;

import menu.panels.ClipboardPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ClipboardPopup extends FloatPopup {
    /**
     * Weak, so every use has to handle a cleared reference, as onMessageEvent does.
     */
    public WeakReference<ClipboardPanel> panelRef;

    public ClipboardListener listener;

    public ClipboardPopup() {
        // Created once per popup, so the object added in onShow is the same one removed in
        // onDismiss.
        this.listener = new ClipboardListener(this);
    }

    @Override
    public final View createView(final Context context) {
        final View view = View.inflate(context, R.layout.popup_clipboard, null);
        this.panelRef = new WeakReference<ClipboardPanel>(new ClipboardPanel(context, view));
        return view;
    }

    @Override
    public final void onDismiss() {
        EventBus.getDefault().unregister(this);
        final ClipboardUtil clipboardUtil = ClipboardUtil.getInstance();
        final ClipboardListener listener = this.listener;
        final CopyOnWriteArrayList listeners = clipboardUtil.listeners;
        if (listeners != null) {
            listeners.remove(listener);
        }
        final BoardType boardType = BoardType.FLOAT_CLIPBOARD_CLEAR;
        if (BoardManager.isVisible(boardType)) {
            BoardManager.hideBoard(boardType);
        }
        super.onDismiss();
    }

    @Override
    public final void onShow(final String tag) {
        super.onShow(tag);
        // Paired with unregister in onDismiss, so events reach this popup only between show and
        // dismiss.
        EventBus.getDefault().register(this);
        final ClipboardUtil clipboardUtil = ClipboardUtil.getInstance();
        final ClipboardListener listener = this.listener;
        final CopyOnWriteArrayList listeners = clipboardUtil.listeners;
        if (listeners != null) {
            listeners.add(listener);
        }
        final BoardType boardType = BoardType.FLOAT_CLIPBOARD_CLEAR;
        // Shown only when hidden, so an already visible board is left as it is.
        if (!BoardManager.isVisible(boardType)) {
            BoardManager.showBoard(boardType, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventMessage eventMessage) {
        if (eventMessage != null && eventMessage.code == 38) {
            final WeakReference<ClipboardPanel> panelRef = this.panelRef;
            final ClipboardPanel clipboardPanel = panelRef != null ? panelRef.get() : null;
            if (clipboardPanel != null) {
                final ClipboardUtil clipboardUtil = clipboardPanel.clipboardUtil;
                // The shared store is cleared and notified with false only when it holds items.
                if (clipboardUtil != null && clipboardUtil.items != null && !clipboardPanel.clipboardUtil.items.isEmpty()) {
                    clipboardPanel.clipboardUtil.items.clear();
                    clipboardPanel.clipboardUtil.notifyChanged(false);
                }
                final ArrayList items = clipboardPanel.items;
                if (items != null && !items.isEmpty()) {
                    clipboardPanel.items.clear();
                    final RecyclerView.Adapter adapter = clipboardPanel.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // refresh runs even when both lists were already empty.
                clipboardPanel.refresh();
            }
        }
    }
}
