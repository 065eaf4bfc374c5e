/*
 * Builds, once at construction, a flat list of cells from the registry's emoji, with a title cell
 * before the first item and before each item whose unicodeIndex is 0. createView lays these cells
 * in an 8-column grid where titles span a full row and each emoji takes one column. The adapter
 * picks the text binder or the emoji binder by whether the cell holds an EmojiItem. Tapping an
 * emoji gives feedback and commits its shown text, and the back view hides the emoji board.
 */
package emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.SyneZoModel;
import com.ikeyboard.theme.metal.black.color.R;

import java.util.ArrayList;
import java.util.List;

import boards.BoardManager;
import boards.BoardType;
import feedback.FeedbackManager;
import floating.FloatPopup;
import keyevent.KeyEventSender;
import synezo.EmojiSyneZoBinder;
import synezo.SyneZoBinder;
import synezo.TextSyneZoBinder;

/**
 * The emoji board: a grid of the registry's emoji under their titles; an emoji commits its text,
 * skin tone included, and the ABC key goes back to the keys.
 */
public final class EmojiBoard extends FloatPopup {
    private static final int COLUMNS = 8;

    /**
     * The span lookup and the adapter read this list by position, so it must not change while a
     * grid shows it without the adapter being notified.
     */
    public final List<SyneZoModel> cells = new ArrayList<>();

    public EmojiBoard() {
        List<EmojiItem> items = EmojiRegistry.getInstance().items();
        for (EmojiItem item : items) {
            // A title goes in when the list is empty or the item has index 0; only the very first
            // title is smileys and every later one is people. Example: items with indices 5, 0, 3
            // give smileys, 5, people, 0, 3, while a first item of index 0 gets a single smileys
            // title.
            if (item.unicodeIndex == 0 || cells.isEmpty()) {
                cells.add(new SyneZoModel(new EntryModel(null, cells.isEmpty() ? R.string.emoji_smileys : R.string.emoji_people)));
            }
            cells.add(new SyneZoModel(item));
        }
    }

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.board_emoji, null);
        RecyclerView grid = view.findViewById(R.id.emoji_grid);
        GridLayoutManager layout = new GridLayoutManager(context, COLUMNS);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title takes all 8 columns, so the emoji after it start a fresh row at the left
                // edge.
                return cells.get(position).dataItem instanceof EmojiItem ? 1 : COLUMNS;
            }
        });
        grid.setLayoutManager(layout);
        grid.setAdapter(new Adapter());
        view.findViewById(R.id.emoji_back).setOnClickListener(v -> BoardManager.hideBoard(BoardType.BOARD_EMOJI));
        return view;
    }

    private final class Adapter extends RecyclerView.Adapter<Cell> {
        @Override
        public int getItemViewType(int position) {
            // Type 1 is an emoji and 0 a title; onCreateViewHolder splits on the same values, and
            // the span lookup uses the same instanceof test.
            return cells.get(position).dataItem instanceof EmojiItem ? 1 : 0;
        }

        @NonNull
        @Override
        public Cell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new Cell(View.inflate(parent.getContext(), R.layout.emoji_text_item, null), new TextSyneZoBinder());
            }
            return new Cell(View.inflate(parent.getContext(), R.layout.emoji_item, null), new EmojiSyneZoBinder());
        }

        @Override
        public void onBindViewHolder(@NonNull Cell holder, int position) {
            holder.binder.bindData(cells.get(position));
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }

    private static final class Cell extends RecyclerView.ViewHolder {
        final SyneZoBinder binder;

        Cell(View view, SyneZoBinder binder) {
            super(view);
            this.binder = binder;
            binder.attach(view);
            if (binder instanceof EmojiSyneZoBinder) {
                // Only emoji cells get a click listener; the cast needs the emoji_item root to be
                // a TextView, and the committed text is whatever the binder put in it.
                view.setOnClickListener(v -> commit(((TextView) v).getText()));
            }
        }
    }

    /**
     * Each tap plays feedback first and then sends the text through the shared key event sender.
     */
    private static void commit(CharSequence text) {
        FeedbackManager.getInstance().perform();
        KeyEventSender.instance.commitText(text);
    }
}
