/*
 * Checks what text a TextSyneZoBinder puts into an inflated emoji_text_item cell for an
 * EntryModel: the model's string when it is non-empty, else the text of its string resource, and
 * an empty cell for a null string with resource -1.
 */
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

@RunWith(RobolectricTestRunner.class)
public class TextCellTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String textCell(EntryModel model) {
        // With a null parent, inflate returns the cell itself with no layout params from a parent.
        TextView cell = (TextView) LayoutInflater.from(context).inflate(R.layout.emoji_text_item, null);
        new TextSyneZoBinder().attach(cell).bindData(new SyneZoModel(model));
        return cell.getText().toString();
    }

    @Test
    public void textCellShowsItsStringOrElseItsStringResource() {
        assertEquals("Smileys", textCell(new EntryModel("Smileys", R.string.toolbar_sticker)));
        assertEquals(context.getString(R.string.toolbar_sticker), textCell(new EntryModel("", R.string.toolbar_sticker)));
        assertEquals("", textCell(new EntryModel(null, -1)));
    }
}
