/*
 * Runs LatinIME under Robolectric against a focused EditText and drives its boards by tapping
 * views in the input view: typing, the layout popup's modes, the text selector, the clipboard
 * popup, the quick theme popup, and the shown and hidden broadcasts. setUp builds a fresh
 * activity, editor and IME per test and connects them through startInput, so text committed by the
 * keyboard is read back from the editor. Board visibility is checked through BoardManager,
 * settings through the SERVICE_SETTING entry of ServiceLocator, and themes through the shared
 * ThemeManager.instance, which tests that change it put back in finally blocks.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.metal.black.color.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

import app.zalnovex.KeyboardHomeActivity;
import boards.BoardManager;
import df.NetworkTheme;
import ef.CustomTheme;
import boards.BoardType;
import services.ServiceLocator;
import services.ServiceType;
import settings.SettingsManager;
import state.KeyboardState;
import theme.ThemeManager;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private LatinIME ime;
    private EditText editor;

    @Before
    public void setUp() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        editor = new EditText(activity);
        activity.setContentView(editor);
        editor.requestFocus();
        // The EditText is focused inside a focused window before its input connection is made.
        controller.windowFocusChanged(true);
        ime = Robolectric.buildService(LatinIME.class).create().get();
        InputMethod method = (InputMethod) ime.onCreateInputMethodInterface();
        EditorInfo info = new EditorInfo();
        // The editor's connection is passed to startInput, so keys commit into editor.
        method.startInput(editor.onCreateInputConnection(info), info);
        ime.setInputView(ime.onCreateInputView());
        // Runs work posted while the views were built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View find(int id) {
        return ime.inputView.findViewById(id);
    }

    @Test
    public void inputBoardCommitsTypedText() {
        // The first child of board_container is the input board; its first row's first key commits
        // q.
        ViewGroup board = (ViewGroup) ((ViewGroup) find(R.id.board_container)).getChildAt(0);
        ((ViewGroup) board.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("q", editor.getText().toString());
    }

    @Test
    public void windowShowingAndHidingIsBroadcast() {
        StringBuilder received = new StringBuilder();
        // Both actions are this package's name plus a suffix, so the receiver strips the name and
        // records the suffixes in arrival order.
        IntentFilter filter = new IntentFilter(ime.getPackageName() + ".KEYBOARD_SHOWN");
        filter.addAction(ime.getPackageName() + ".KEYBOARD_HIDDEN");
        LocalBroadcastManager.getInstance(ime).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.append(intent.getAction().substring(ime.getPackageName().length()));
            }
        }, filter);
        ime.onWindowShown();
        ime.onWindowHidden();
        // LocalBroadcastManager delivers through the main looper, so nothing arrives until it is
        // idled; the order must be shown, then hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(".KEYBOARD_SHOWN.KEYBOARD_HIDDEN", received.toString());
    }

    private void click(int id) {
        find(id).performClick();
        // Idling after each tap lets posted board changes finish before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openMenu(int item) {
        // Shows the menu board directly, skipping the toolbar toggle, then taps the item.
        BoardManager.showBoard(BoardType.BOARD_MENU, null);
        click(item);
    }

    private static SettingsManager settings() {
        return (SettingsManager) ServiceLocator.get(ServiceType.SERVICE_SETTING);
    }

    private boolean menuOpen() {
        // The layout popup counts as the menu too, so both must be gone for the menu to be closed.
        return BoardManager.isVisible(BoardType.BOARD_MENU) || BoardManager.isVisible(BoardType.BOARD_LAYOUT);
    }

    /**
     * The landscape qualifier makes split mode available; the next test, without it, finds split
     * hidden.
     */
    @Test
    @Config(qualifiers = "land")
    public void layoutPopupSwitchesModesAndClosesMenu() {
        openMenu(R.id.menu_layout);
        assertTrue(find(R.id.normal).isActivated());
        click(R.id.split);
        assertTrue(settings().isSplitMode());
        assertFalse(menuOpen());
        // In split mode the first key row holds a Space at child 5.
        ViewGroup row = (ViewGroup) BoardManager.getInputPanel().view.getChildAt(0);
        assertTrue(row.getChildAt(5) instanceof Space);

        openMenu(R.id.menu_layout);
        click(R.id.one_hand);
        assertFalse(settings().isSplitMode());
        assertTrue(SettingsManager.isOneHandMode());
        // One-hand mode replaces split and shows as left padding on the input panel.
        assertTrue(BoardManager.getInputPanel().view.getPaddingLeft() > 0);
        assertFalse(menuOpen());

        openMenu(R.id.menu_layout);
        assertTrue(find(R.id.one_hand).isActivated());
        click(R.id.fl_float);
        assertTrue(KeyboardState.isFloating());
        assertFalse(SettingsManager.isOneHandMode());
        // Floating turns one-hand off and shows as left padding on the whole input view.
        assertTrue(ime.inputView.getPaddingLeft() > 0);
        assertFalse(menuOpen());

        openMenu(R.id.menu_layout);
        click(R.id.normal);
        assertFalse(KeyboardState.isFloating());
        assertEquals(0, ime.inputView.getPaddingLeft());
        // Leaving floating through Normal keeps the menu open; a second tap on Normal, now the
        // active mode, closes it.
        assertTrue(menuOpen());
        click(R.id.normal);
        assertFalse(menuOpen());
    }

    @Test
    public void splitIsOfferedOnlyWhereSupportedAndOneHandTapKeepsMenuOpen() {
        // Starting in one-hand mode, its entry is marked active, and tapping it again keeps the
        // menu open.
        SettingsManager.setOneHandMode(true);
        openMenu(R.id.menu_layout);
        // Without the landscape qualifier split is GONE.
        assertEquals(View.GONE, find(R.id.split).getVisibility());
        assertTrue(find(R.id.one_hand).isActivated());
        click(R.id.one_hand);
        assertTrue(menuOpen());
    }

    /**
     * Selection ends can come in either order once the start moves left of the anchor, so they are
     * ordered before taking the substring.
     */
    private String selected() {
        int start = editor.getSelectionStart();
        int end = editor.getSelectionEnd();
        return editor.getText().subSequence(Math.min(start, end), Math.max(start, end)).toString();
    }

    @Test
    public void selectorMovesSelectsAndEditsText() {
        editor.setText("hello world");
        // Caret at 11, the end of "hello world".
        editor.setSelection(11);
        openMenu(R.id.menu_selector);
        click(R.id.iv_left);
        // One left moves the caret to 10.
        assertEquals(10, editor.getSelectionStart());
        // With select on, two lefts extend from 10 to 8, selecting "rl".
        click(R.id.select);
        click(R.id.iv_left);
        click(R.id.iv_left);
        assertEquals("rl", selected());
        // container2 then container1 remove "rl", leaving "hello wod" with the caret at 8;
        // container3 puts "rl" back there, and container4 then deletes the character before the
        // caret, the second "l".
        click(R.id.container2);
        click(R.id.container1);
        assertEquals("hello wod", editor.getText().toString());
        click(R.id.container3);
        assertEquals("hello world", editor.getText().toString());
        click(R.id.container4);
        assertEquals("hello word", editor.getText().toString());
        // After that delete the first entry reads Select all, and tapping it selects the whole
        // text.
        assertEquals(((TextView) find(R.id.tv_name_1)).getText(), "Select all");
        click(R.id.container1);
        assertEquals("hello word", selected());
    }

    @Test
    public void heldDeleteRepeatsUntilReleased() {
        editor.setText("hello");
        editor.setSelection(5);
        openMenu(R.id.menu_selector);
        View delete = find(R.id.container4);
        // A long press on the delete entry starts repeated deletes; within 120 ms of looper time
        // three characters are gone.
        delete.performLongClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(120));
        assertEquals("he", editor.getText().toString());
        // ACTION_UP ends the repeat, so 200 ms more changes nothing.
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        looper.idleFor(Duration.ofMillis(200));
        assertEquals("he", editor.getText().toString());
    }

    @Test
    public void clipboardPopupListsCopiedTextsPastesAndClears() {
        ClipboardManager clipboard = editor.getContext().getSystemService(ClipboardManager.class);
        // One clip is set before the popup opens and one while it is open, so the list must pick
        // up both.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "first"));
        openMenu(R.id.menu_clipboard);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "second"));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(R.id.clipboard_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The newer clip comes first: position 1 holds "first", which tapping pastes.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("first", editor.getText().toString());
        ViewGroup container = (ViewGroup) find(R.id.board_container);
        // Tapping the last child of board_container empties the list.
        container.getChildAt(container.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private RecyclerView list(int id) {
        // Lays out the input view at its measured height so nested lists bind their holders before
        // the lookup.
        ime.inputView.layout(0, 0, 480, height());
        return (RecyclerView) find(id);
    }

    private int height() {
        // Width fixed at 480 and height free up to 800, so the result is the height the keyboard
        // wants.
        ime.inputView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        return ime.inputView.getMeasuredHeight();
    }

    @Test
    public void layoutPopupKeepsTheKeyboardHeight() {
        BoardManager.showBoard(BoardType.BOARD_MENU, null);
        // The layout popup must measure to the same height as the menu it replaces.
        int menu = height();
        click(R.id.menu_layout);
        assertEquals(menu, height());
    }

    @Test
    public void menuEntryClosesTheMenuAndItsBoards() {
        click(R.id.toolbar_menu);
        click(R.id.menu_selector);
        // A second toolbar tap closes both the menu and the selector board opened from it and
        // returns to typing.
        click(R.id.toolbar_menu);
        assertFalse(BoardManager.isVisible(BoardType.BOARD_MENU) || BoardManager.isVisible(BoardType.BOARD_SELECTOR));
        assertTrue(BoardManager.isVisible(BoardType.BOARD_INPUT));
    }

    @Test
    public void downloadedThemeTakesTheAppsOwnColours() {
        // A NetworkTheme from another package; after applying it the layout popup's text must be
        // white.
        NetworkTheme theme = new NetworkTheme("com.example.downloaded", "Downloaded");
        theme.dir = new File("downloaded");
        ThemeManager.instance.applyTheme(theme);
        try {
            openMenu(R.id.menu_layout);
            assertEquals(Color.WHITE, ((TextView) find(R.id.normal_text)).getCurrentTextColor());
        } finally {
            // ThemeManager.instance is static, so the app's own theme is put back even if the
            // check fails.
            ThemeManager.instance.applyTheme(ThemeManager.instance.ownTheme);
        }
    }

    private static void clickItem(RecyclerView list, int position) {
        // Scrolls first so the target is within the laid-out range, then measures and lays out to
        // bind it.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void quickThemePopupListsThemesAndAppliesOne() {
        ThemeManager themes = ThemeManager.instance;
        // colorSuggested is set on the returned theme after saving; the selector's second label
        // turning red shows the applied theme carries it.
        CustomTheme saved = themes.saveCustomTheme(new CustomTheme("diy.saved", "Saved"));
        saved.colors.put("colorSuggested", Color.RED);
        try {
            openMenu(R.id.menu_theme);
            // With one custom theme saved, each row lists two entries.
            assertEquals(2, list(R.id.customizedThemesRV).getAdapter().getItemCount());
            assertEquals(2, list(R.id.myThemesRV).getAdapter().getItemCount());
            // Position 1 of the customized row is the saved theme, and tapping it applies it.
            clickItem(list(R.id.customizedThemesRV), 1);
            assertEquals(saved, themes.currentTheme);
            openMenu(R.id.menu_selector);
            assertEquals(Color.RED, ((TextView) find(R.id.tv_name_2)).getCurrentTextColor());
        } finally {
            // Removes the saved theme and restores the own theme so later tests start from the
            // same shared state.
            themes.customThemes.remove(saved);
            themes.applyTheme(themes.ownTheme);
        }
    }

    @Test
    public void fullThemeRowEndsWithMoreCardThatOpensTheApp() {
        ThemeManager themes = ThemeManager.instance;
        // With eleven saved themes the row shows twelve entries, and position 11 is a card that
        // starts KeyboardHomeActivity from the application context and closes both the menu and
        // the quick theme board.
        for (int i = 0; i < 11; i++) {
            themes.saveCustomTheme(new CustomTheme("diy." + i, "Saved"));
        }
        try {
            openMenu(R.id.menu_theme);
            RecyclerView row = list(R.id.customizedThemesRV);
            assertEquals(12, row.getAdapter().getItemCount());
            clickItem(row, 11);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(KeyboardHomeActivity.class.getName(), started.getComponent().getClassName());
            assertFalse(menuOpen() || BoardManager.isVisible(BoardType.BOARD_QUICK_THEME));
        } finally {
            // Clears every saved custom theme from the shared manager.
            themes.customThemes.clear();
        }
    }
}
