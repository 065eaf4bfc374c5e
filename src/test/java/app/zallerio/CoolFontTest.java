/*
 * Exercises the cool-font feature end to end under Robolectric: CoolFontActivity's store and
 * downloads lists, the keyboard's font board reached through LatinIME, and CoolFontManager's
 * singleton state that links them. Each test starts from a fresh manager and a newly set-up
 * activity, adds fonts by tapping store rows, then checks row labels and visibilities through the
 * view holders or the manager itself. Keyboard tests build the LatinIME service in the same
 * process, so a font applied in the activity is seen by the font board and by typed keys.
 */
package app.zallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import boards.BoardManager;
import boards.BoardType;
import common.CoolFontManager;
import holder.CoolFontViewHolder;
import holder.MenuItemViewHolder;

@RunWith(RobolectricTestRunner.class)
public class CoolFontTest {
    /**
     * Created in setUp after the manager reset, so its lists are built from a fresh manager.
     */
    private CoolFontActivity activity;
    private EditText editor;
    /**
     * Built lazily by openFontBoard and reused for the rest of the test, so every board opened in
     * one test types into the same editor.
     */
    private LatinIME ime;

    @Before
    public void setUp() throws Exception {
        // Must run before the activity is built, otherwise the activity would bind to the instance
        // left by the previous test.
        resetManager();
        activity = Robolectric.buildActivity(CoolFontActivity.class).setup().get();
    }

    private static void resetManager() throws Exception {
        // Clears the private static singleton by reflection so the next getInstance call
        // constructs a new manager; JUnit's per-test objects do not reset static fields.
        Field instance = CoolFontManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private CoolFontViewHolder row(int list, int position) {
        // Runs posted main-thread work first so adapter updates from an earlier click are bound;
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView view = activity.findViewById(list);
        return (CoolFontViewHolder) view.findViewHolderForAdapterPosition(position);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private void addFirstStoreFont() {
        // Adds by tapping the row itself; the added font then sits at downloads position 1, after
        // Default at position 0.
        row(R.id.store_list, 0).itemView.performClick();
    }

    @Test
    public void addingInStoreMarksAddedAndListsInDownloads() throws Exception {
        // The preview text is captured before adding, so it can be matched later in the downloads
        // list and in the manager.
        String font = text(row(R.id.store_list, 0).previewView);
        assertEquals("Add", text(row(R.id.store_list, 0).actionView));
        addFirstStoreFont();
        assertEquals("Added", text(row(R.id.store_list, 0).actionView));
        // Only the tapped row changes: position 1 still offers Add.
        assertEquals("Add", text(row(R.id.store_list, 1).actionView));
        assertEquals("Default", text(row(R.id.download_list, 0).previewView));
        assertEquals(font, text(row(R.id.download_list, 1).previewView));
        // Dropping the singleton and asking again forces a new manager; finding the font at index
        // 1 shows the added list outlives the instance that recorded it.
        resetManager();
        assertEquals(font, CoolFontManager.getInstance().getAddedFonts().get(1).mPreview);
    }

    @Test
    public void deletingTheAppliedFontReturnsToDefault() {
        addFirstStoreFont();
        // Applies the added font from the downloads list; Default at position 0 then reads Apply
        // and the added one Applied.
        row(R.id.download_list, 1).actionView.performClick();
        assertEquals("Apply", text(row(R.id.download_list, 0).actionView));
        assertEquals("Applied", text(row(R.id.download_list, 1).actionView));
        activity.findViewById(R.id.edit_toggle).performClick();
        // Deleting the applied font in edit mode leaves only Default, which becomes applied, and
        // the store row goes back to Add, so store state follows the downloads list.
        row(R.id.download_list, 1).deleteView.performClick();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.download_list)).getAdapter().getItemCount());
        assertEquals("Applied", text(row(R.id.download_list, 0).actionView));
        assertEquals(CoolFontManager.DEFAULT, CoolFontManager.getInstance().getAppliedFont());
        assertEquals("Add", text(row(R.id.store_list, 0).actionView));
    }

    @Test
    public void editModeHidesApplyAndShowsDeleteExceptOnDefault() {
        addFirstStoreFont();
        activity.findViewById(R.id.edit_toggle).performClick();
        // Default's delete view is INVISIBLE rather than GONE, keeping its space, while both rows
        // drop the action with GONE.
        assertEquals(View.GONE, row(R.id.download_list, 0).actionView.getVisibility());
        assertEquals(View.INVISIBLE, row(R.id.download_list, 0).deleteView.getVisibility());
        assertEquals(View.GONE, row(R.id.download_list, 1).actionView.getVisibility());
        assertEquals(View.VISIBLE, row(R.id.download_list, 1).deleteView.getVisibility());
        // A second toggle leaves edit mode, restoring the action and hiding delete again.
        activity.findViewById(R.id.edit_toggle).performClick();
        assertEquals(View.VISIBLE, row(R.id.download_list, 1).actionView.getVisibility());
        assertEquals(View.INVISIBLE, row(R.id.download_list, 1).deleteView.getVisibility());
    }

    private static MenuItemViewHolder menuRow(RecyclerView list, int position) {
        // Forces a measure and layout pass at 480 by 800 so the list binds holders for its current
        // data; it is called again after each click so the selected marks reflect the new state.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return (MenuItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void appliedFontIsSelectedInTheKeyboardMenuWhereChoosingAppliesAnother() {
        addFirstStoreFont();
        row(R.id.download_list, 1).actionView.performClick();
        // This IME gets no startInput call; the test only reads the menu and starts an activity.
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        // Shows the menu board directly instead of through the toolbar button.
        BoardManager.showBoard(BoardType.BOARD_MENU, null);
        ime.inputView.findViewById(R.id.menu_font).performClick();
        // The newest board is the last child of boardContainer, so the font board opened just
        // above is found there.
        RecyclerView list = (RecyclerView) ime.boardContainer.getChildAt(ime.boardContainer.getChildCount() - 1);
        // With the added font applied, only position 1 carries the selected mark.
        assertEquals(View.GONE, menuRow(list, 0).selectedView.getVisibility());
        assertEquals(View.VISIBLE, menuRow(list, 1).selectedView.getVisibility());

        // Choosing position 0 applies DEFAULT and moves the mark to it.
        menuRow(list, 0).itemView.performClick();
        assertEquals(CoolFontManager.DEFAULT, CoolFontManager.getInstance().getAppliedFont());
        assertEquals(View.VISIBLE, menuRow(list, 0).selectedView.getVisibility());
        assertEquals(View.GONE, menuRow(list, 1).selectedView.getVisibility());

        // With one font added, position 2 comes after Default and that font, and tapping it starts
        // CoolFontActivity from the service.
        menuRow(list, 2).itemView.performClick();
        Intent store = shadowOf(ime).getNextStartedActivity();
        assertEquals(CoolFontActivity.class.getName(), store.getComponent().getClassName());
    }

    /** Starts the keyboard on a message field as Android does, then opens Cool fonts from the toolbar's menu entry. */
    private RecyclerView openFontBoard() {
        // JUnit makes a new test object per test, so ime is null on the first call of each test
        // and the keyboard is built once.
        if (ime == null) {
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
            editor = new EditText(controller.get());
            controller.get().setContentView(editor);
            // The EditText is focused inside a focused window before its input connection is made,
            // and startInput passes that connection so committed text lands in editor.
            editor.requestFocus();
            controller.windowFocusChanged(true);
            ime = Robolectric.buildService(LatinIME.class).create().get();
            EditorInfo info = new EditorInfo();
            ((InputMethod) ime.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
            ime.setInputView(ime.onCreateInputView());
        }
        // Each call opens the menu from the toolbar and then the font board, giving a freshly
        // built board list.
        ime.inputView.findViewById(R.id.toolbar_menu).performClick();
        ime.inputView.findViewById(R.id.menu_font).performClick();
        return (RecyclerView) ime.boardContainer.getChildAt(ime.boardContainer.getChildCount() - 1);
    }

    /**
     * Children of the input panel's view are key rows and each row's children are keys, so row and
     * key are child indexes.
     */
    private void type(int row, int key) {
        ((ViewGroup) BoardManager.getInputPanel().view.getChildAt(row)).getChildAt(key).performClick();
    }

    @Test
    public void lettersTypedOnTheKeysComeOutInTheAppliedFont() {
        // Adds the store font at position 1 rather than 0, then applies it from the font board,
        // where it sits at position 1.
        row(R.id.store_list, 1).itemView.performClick();
        menuRow(openFontBoard(), 1).itemView.performClick();
        // Row 1 key 5 is typed once under the added font and again after Default is chosen, so the
        // first and last characters of the expected text are that key in each font; the two taps
        // between give the second converted character and the space.
        type(1, 5);
        type(0, 7);
        type(3, 0);
        // Choosing position 0 restores Default before the last tap.
        menuRow(openFontBoard(), 0).itemView.performClick();
        type(1, 5);
        assertEquals("\uff48\uff49 h", editor.getText().toString());
    }

    @Test
    public void choosingAFontClosesTheBoardsAndShowsTheKeys() {
        // Choosing any font must close the font board and put the input panel back on top of
        // boardContainer.
        menuRow(openFontBoard(), 0).itemView.performClick();
        assertFalse(BoardManager.isVisible(BoardType.BOARD_COOL_FONT));
        assertEquals(BoardManager.getInputPanel().view, ime.boardContainer.getChildAt(ime.boardContainer.getChildCount() - 1));
        // The toolbar button then opens the menu afresh rather than closing a menu left open
        // behind the font board.
        ime.inputView.findViewById(R.id.toolbar_menu).performClick();
        assertTrue(BoardManager.isVisible(BoardType.BOARD_MENU));
    }

    @Test
    public void fontBoardListsTheFontsAddedInTheStoreItOpens() {
        // Position 1 is tapped while no font is added; the store font is then added in the
        // activity from setUp, and a newly opened font board shows it at position 1, so the board
        // reads the added fonts each time it opens.
        menuRow(openFontBoard(), 1).itemView.performClick();
        addFirstStoreFont();
        assertEquals(text(row(R.id.store_list, 0).previewView), text(menuRow(openFontBoard(), 1).fontView));
    }
}
