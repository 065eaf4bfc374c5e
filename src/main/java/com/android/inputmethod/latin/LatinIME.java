package com.android.inputmethod.latin;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.gravity.GravityView;
import com.ikeyboard.theme.metal.black.color.R;

import org.greenrobot.eventbus.EventBus;

import boards.BoardManager;
import boards.BoardType;
import bus.EventPoster;
import clipboard.ClipboardUtil;
import config.ConfigManager;
import entry.GravitySensorController;
import entry.KeyboardToolbar;
import theme.ThemeInfo;
import theme.ThemeManager;

/**
 * The app's input method: its input view holds the toolbar row and the container the boards are
 * shown in, behind them the gravity layers of a theme that has them.
 */
public class LatinIME extends InputMethodService {
    /** The running instance. */
    public static LatinIME instance;

    public View inputView;
    public FrameLayout boardContainer;
    public GravitySensorController gravityController;
    public KeyboardToolbar toolbar;
    /** The theme the input view was built with. */
    public ThemeInfo viewTheme;
    public boolean windowShown;

    @Override
    public void onCreate() {
        super.onCreate();
        // ClipboardUtil is started on this service's context.
        instance = this;
        ClipboardUtil.start(this);
    }

    @Override
    public View onCreateInputView() {
        // The previous view's boards are hidden before a new view replaces them.
        BoardManager.hideAll();
        inputView = View.inflate(this, R.layout.keyboard_input_view, null);
        boardContainer = inputView.findViewById(R.id.board_container);
        // The old toolbar is released before a new one is bound to the new view.
        if (toolbar != null) {
            toolbar.release();
        }
        toolbar = new KeyboardToolbar(inputView.findViewById(R.id.keyboard_toolbar));
        BoardManager.showBoard(BoardType.BOARD_INPUT, null);
        // The old gravity controller stops listening and unregisters its receiver, so repeated
        // rebuilds don't stack sensor listeners or receivers.
        if (gravityController != null) {
            gravityController.stopListening();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(gravityController.keyboardReceiver);
            gravityController = null;
        }
        ThemeInfo theme = ThemeManager.instance.currentTheme;
        // Kept so onStartInputView can tell whether a theme was applied since this view was built.
        viewTheme = theme;
        // Without gravity layers, no gravity view or controller is made.
        if (!theme.getGravityLayers().isEmpty()) {
            GravityView gravityView = new GravityView(this);
            // Index 0 puts the gravity layers behind the boards already in the container.
            boardContainer.addView(gravityView, 0);
            gravityController = new GravitySensorController();
            gravityController.setup(this, theme, gravityView);
            // A view rebuilt while the window is shown starts listening at once; otherwise
            // listening does not start here.
            if (windowShown) {
                gravityController.startListening();
            }
        }
        return inputView;
    }

    /** Builds the input view again, so the boards are created in the current layout mode and theme. */
    public void rebuildInputView() {
        setInputView(onCreateInputView());
    }

    /**
     * Builds the input view again when a theme was applied since it was built, tells the toolbar of the
     * editor, then fetches the remote config and tells it the config has arrived.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Compares references: only a different theme object rebuilds the view.
        if (viewTheme != ThemeManager.instance.currentTheme) {
            rebuildInputView();
        }
        // Event 13 carries the EditorInfo; event 21 is posted once the config fetch calls back.
        EventPoster.post(13, info, EventBus.getDefault());
        ConfigManager.Holder.INSTANCE.fetch(() -> EventPoster.post(21, null, EventBus.getDefault()));
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        // Kept so a view rebuilt while shown starts the gravity sensor right away.
        windowShown = true;
        // A local broadcast named after the package, "<package>.KEYBOARD_SHOWN".
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(getPackageName() + ".KEYBOARD_SHOWN"));
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        windowShown = false;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(getPackageName() + ".KEYBOARD_HIDDEN"));
    }

    @Override
    public void onDestroy() {
        // The same cleanup as a rebuild, done before the service goes.
        BoardManager.hideAll();
        if (toolbar != null) {
            toolbar.release();
        }
        if (gravityController != null) {
            gravityController.stopListening();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(gravityController.keyboardReceiver);
        }
        super.onDestroy();
    }
}
