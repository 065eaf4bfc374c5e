package synezo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.SyneZoModel;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import emoji.EmojiItem;
import emoji.EmojiRegistry;
import settings.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class EmojiCellsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String emojiCell(EmojiItem item) {
        TextView cell = new TextView(context);
        new EmojiSyneZoBinder().attach(cell).bindData(new SyneZoModel(item));
        return cell.getText().toString();
    }

    private String textCell(EntryModel model) {
        TextView cell = (TextView) LayoutInflater.from(context).inflate(R.layout.emoji_text_item, null);
        new TextSyneZoBinder().attach(cell).bindData(new SyneZoModel(model));
        return cell.getText().toString();
    }

    @Test
    public void emojiCellsShowTheSavedSkinToneOnlyForEmojiThatTakeOne() {
        SettingsManager.prefs().edit().putInt("skin_tone", 0x1F3FD).apply();
        List<EmojiItem> items = EmojiRegistry.getInstance().items();
        // Grinning face takes no tone; thumbs up takes it after; man technologist after his first code point.
        assertEquals("\uD83D\uDE00", emojiCell(items.get(0)));
        assertEquals("\uD83D\uDC4D\uD83C\uDFFD", emojiCell(items.get(16)));
        assertEquals("\uD83D\uDC68\uD83C\uDFFD\u200D\uD83D\uDCBB", emojiCell(items.get(30)));

        SettingsManager.prefs().edit().putInt("skin_tone_" + 0x1F44D, 0x1F3FB).apply();
        assertEquals("\uD83D\uDC4D\uD83C\uDFFB", emojiCell(items.get(16)));
    }

    @Test
    public void textCellShowsItsStringOrElseItsStringResource() {
        assertEquals("Smileys", textCell(new EntryModel("Smileys", R.string.toolbar_sticker)));
        assertEquals(context.getString(R.string.toolbar_sticker), textCell(new EntryModel("", R.string.toolbar_sticker)));
        assertEquals("", textCell(new EntryModel(null, -1)));
    }
}
