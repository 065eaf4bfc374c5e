/*
 * Robolectric tests of the keyboard toolbar. Each test runs a LatinIME service against an EditText
 * in a plain activity, with a local ThemeServer as api.base.url and a colorSuggested colour in the
 * own theme. The start helper connects the editor, adds the service's input view to the activity
 * and lets config work settle. Tests then click toolbar entries and check through BoardManager
 * which board shows and what the views hold.
 */
package entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.metal.black.color.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import boards.BoardManager;
import boards.BoardType;
import bus.EventPoster;
import config.ConfigManager;
import settings.SettingsManager;
import theme.ThemeManager;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class KeyboardToolbarTest {
    private ThemeServer server;
    private Activity activity;
    private EditText editor;
    private LatinIME ime;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so the URL is read back from the server.
        server = ThemeServer.start(0);
        System.setProperty("api.base.url", server.url());
        // The first test compares the icon tint and the suggestion text colour with this exact
        // value. tearDown removes it again because the ThemeManager instance is static and shared
        // with other tests.
        ThemeManager.instance.ownTheme.colors.put("colorSuggested", 0xFF00C853);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        editor = new EditText(activity);
        activity.setContentView(editor);
        editor.requestFocus();
        controller.windowFocusChanged(true);
        ime = Robolectric.buildService(LatinIME.class).create().get();
    }

    @After
    public void tearDown() {
        ime.onDestroy();
        ThemeManager.instance.ownTheme.colors.remove("colorSuggested");
        server.stop();
    }

    /** Shows the keyboard for the editor, as an editor of the input type, and lets the config arrive. */
    private void start(int inputType) throws Exception {
        EditorInfo info = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
        // Overwrites the type that onCreateInputConnection copied from the editor, so
        // onStartInputView sees the requested type while the EditText itself stays plain text.
        info.inputType = inputType;
        // On a later call the earlier keyboard view is still in the activity, so it is taken out
        // before a new one is added.
        if (ime.inputView != null) {
            ((ViewGroup) ime.inputView.getParent()).removeView(ime.inputView);
        }
        // The input view is shown in the activity's window, as the keyboard's window is not shown here.
        activity.addContentView(ime.onCreateInputView(), new ViewGroup.LayoutParams(-1, -2));
        ime.onStartInputView(info, false);
        // Waiting on an empty task returns once the executor has run it, which on a single-thread
        // executor means earlier config work is done too; the idle below then runs what that work
        // posted to the main thread.
        ConfigManager.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View find(int id) {
        return ime.inputView.findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ImageView stickerIcon() throws InterruptedException {
        // Polls up to 300 times 10 ms apart, about 3 s, idling the main looper each pass so posted
        // work can add the mask view; returns null if it never appears.
        for (int i = 0; i < 300 && find(R.id.entry_image_mask) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (ImageView) find(R.id.entry_image_mask);
    }

    @Test
    public void toolbarEntriesTakeTheThemeColourAndOpenTheMenuAndTheQuickThemes() throws Exception {
        start(InputType.TYPE_CLASS_TEXT);
        ImageView icon = (ImageView) find(R.id.toolbar_menu).findViewById(R.id.entryIV);
        assertEquals(0xFF00C853, ImageViewCompat.getImageTintList(icon).getDefaultColor());
        assertEquals(0xFF00C853, ((TextView) find(R.id.suggestion_left)).getCurrentTextColor());
        click(R.id.toolbar_menu);
        assertTrue(BoardManager.isVisible(BoardType.BOARD_MENU));
        BoardManager.hideBoard(BoardType.BOARD_MENU);
        click(R.id.toolbar_theme);
        assertTrue(BoardManager.isVisible(BoardType.BOARD_QUICK_THEME));
    }

    @Test
    public void stickerEntryOpensTheEmojiBoardAndShowsTheRemoteIconUntilDismissed() throws Exception {
        start(InputType.TYPE_CLASS_TEXT);
        assertNotNull(stickerIcon().getDrawable());

        click(R.id.toolbar_sticker);
        assertTrue(BoardManager.isVisible(BoardType.BOARD_EMOJI));
        Intent intent = BoardManager.getBoard(BoardType.BOARD_EMOJI).intent;
        assertEquals("toolbar_sticker", intent.getStringExtra("source"));
        // The default of true makes this check fail when the extra is missing, not only when it is
        // true.
        assertFalse(intent.getBooleanExtra("red_dot", true));
        assertNull(find(R.id.entry_image_mask));

        // A new toolbar with the same remote icon leaves it dismissed.
        start(InputType.TYPE_CLASS_TEXT);
        // Here stickerIcon waits its full 3 s before returning null, since the mask is expected
        // never to come back.
        assertNull(stickerIcon());
    }

    @Test
    public void stickerEntryShowsWithNoRemoteIconInTheConfig() throws Exception {
        // The private values map of the ConfigManager singleton is swapped by reflection for one
        // with sticker_icon_time and no icon entry; finally puts the fetched map back for later
        // tests.
        Field values = ConfigManager.class.getDeclaredField("values");
        values.setAccessible(true);
        Object fetched = values.get(ConfigManager.Holder.INSTANCE);
        values.set(ConfigManager.Holder.INSTANCE, Map.of("sticker_icon_time", "1"));
        // The config is not fetched again: the server has none at this address.
        System.setProperty("api.base.url", server.url() + "none/");
        try {
            start(InputType.TYPE_CLASS_TEXT);
            // Posts event 21 on the default bus and idles; the entry must then still be visible
            // with no icon mask.
            EventPoster.post(21, null, EventBus.getDefault());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, find(R.id.toolbar_sticker).getVisibility());
            assertNull(find(R.id.entry_image_mask));
        } finally {
            values.set(ConfigManager.Holder.INSTANCE, fetched);
        }
    }

    @Test
    public void searchEntryHidesForANumberPasswordEditor() throws Exception {
        // Class and variation flags are ORed into one input type; the second start with plain text
        // checks that the hidden state does not stick.
        start(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        assertEquals(View.GONE, find(R.id.toolbar_search).getVisibility());
        start(InputType.TYPE_CLASS_TEXT);
        assertEquals(View.VISIBLE, find(R.id.toolbar_search).getVisibility());
    }

    @Test
    public void emojiBoardShowsTheSavedSkinToneOnlyOnEmojiThatTakeOne() throws Exception {
        SettingsManager.prefs().edit().putInt("skin_tone", 0x1F3FD).apply();
        start(InputType.TYPE_CLASS_TEXT);
        click(R.id.toolbar_sticker);
        RecyclerView grid = (RecyclerView) find(R.id.emoji_grid);
        // A RecyclerView creates its children only when measured and laid out; exactly 480 by 1200
        // px leaves room for the rows up to position 32 read below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 1200);
        // Titles, then the grinning face, thumbs up and man technologist with the tone where each takes it.
        assertEquals("Smileys", cell(grid, 0));
        assertEquals("\uD83D\uDE00", cell(grid, 1));
        assertEquals("People", cell(grid, 11));
        assertEquals("\uD83D\uDC4D\uD83C\uDFFD", cell(grid, 18));
        assertEquals("\uD83D\uDC68\uD83C\uDFFD\u200D\uD83D\uDCBB", cell(grid, 32));

        grid.getChildAt(18).performClick();
        assertEquals("\uD83D\uDC4D\uD83C\uDFFD", editor.getText().toString());
    }

    /**
     * Child index matches adapter position only while the grid is unscrolled, as it is right after
     * the layout above.
     */
    private static String cell(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position)).getText().toString();
    }
}
