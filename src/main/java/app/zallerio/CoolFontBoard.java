/*
 * Builds the font board's view: a vertical RecyclerView over a list that an anonymous menu adapter
 * fills from CoolFontManager's added fonts. The adapter's onDataChanged rebuilds that list, and
 * its onFontSelected applies the chosen font and hides both boards.
 */
package app.zallerio;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.metal.black.color.R;

import java.util.ArrayList;
import java.util.List;

import boards.BoardManager;
import boards.BoardType;
import common.CoolFontManager;
import floating.FloatPopup;

/**
 * The keyboard menu's font board: the user's fonts, the chosen one becoming the applied font, and
 * the action row that opens the font store; either closes the menu and this board.
 */
public final class CoolFontBoard extends FloatPopup {
    @Override
    public View createView(Context context) {
        List<Item> items = new ArrayList<>();
        // The adapter is given this list object, and onDataChanged clears and refills that same
        // object before notifying the adapter.
        ZalleRioMenuAdapter adapter = new ZalleRioMenuAdapter(items, context.getString(R.string.menu_font)) {
            @Override
            public void onDataChanged() {
                items.clear();
                for (ZalleRioResouce font : CoolFontManager.getInstance().getAddedFonts()) {
                    items.add(new ZalleRioItem(font));
                }
                // The action row always comes last, after the fonts; when no fonts are added it is
                // the only row.
                items.add(new ZalleRioActionItem());
                notifyDataSetChanged();
            }

            @Override
            public void onFontSelected(ZalleRioResouce font) {
                CoolFontManager.getInstance().applyFont(font);
                // Both the menu and the font board are hidden, so the user returns straight to
                // typing.
                BoardManager.hideBoard(BoardType.BOARD_MENU);
                BoardManager.hideBoard(BoardType.BOARD_COOL_FONT);
            }
        };
        // The list is filled once before it is attached to the RecyclerView, so the first layout
        // already shows the rows.
        adapter.onDataChanged();
        RecyclerView list = new RecyclerView(context);
        list.setBackgroundResource(R.color.keyboard_background);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }
}
