package com.android.inputmethod.latin;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.metal.black.color.R;

import boards.BoardManager;
import boards.BoardType;
import clipboard.ClipboardUtil;

/**
 * The app's input method: its input view holds the toolbar row and the container the boards are
 * shown in.
 */
public class LatinIME extends InputMethodService {
    /** The running instance. */
    public static LatinIME j;

    public View inputView;
    public FrameLayout boardContainer;

    @Override
    public void onCreate() {
        super.onCreate();
        j = this;
        ClipboardUtil.start(this);
    }

    @Override
    public View onCreateInputView() {
        BoardManager.hideAll();
        inputView = View.inflate(this, R.layout.keyboard_input_view, null);
        boardContainer = inputView.findViewById(R.id.board_container);
        BoardManager.showBoard(BoardType.BOARD_INPUT, null);
        return inputView;
    }

    /** Builds the input view again, so the boards are created in the current layout mode. */
    public void rebuildInputView() {
        setInputView(onCreateInputView());
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        sendBroadcast(new Intent(getPackageName() + ".KEYBOARD_SHOWN").setPackage(getPackageName()));
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        sendBroadcast(new Intent(getPackageName() + ".KEYBOARD_HIDDEN").setPackage(getPackageName()));
    }

    @Override
    public void onDestroy() {
        BoardManager.hideAll();
        super.onDestroy();
    }
}
