/*
 * Shows the kept clips in a vertical list inside a menu panel and pastes the tapped clip into the
 * current editor. The panel keeps its own copy of the clips, taken from the shared clipboard store
 * by refresh, which the constructor calls once. Later changes to the store show only after refresh
 * runs again. The private adapter reads that copy and builds each row as a plain text view.
 */
package menu.panels;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.metal.black.color.R;

import java.util.ArrayList;

import clipboard.ClipboardUtil;
import keyevent.KeyEventSender;
import util.ActivityUtils;

/**
 * Lists the kept clips; tapping one pastes it into the editor.
 */
public final class ClipboardPanel extends MenuPanel {
    public ClipboardUtil clipboardUtil = ClipboardUtil.getInstance();
    public final ArrayList<String> items = new ArrayList<>();
    public RecyclerView.Adapter adapter = new ClipAdapter();

    public ClipboardPanel(Context context, View view) {
        super(view);
        RecyclerView list = view.findViewById(R.id.clipboard_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        refresh();
    }

    public void refresh() {
        // Clearing before copying makes the list mirror the store instead of growing on each
        // refresh. The full change notice is needed because clips may have been added, removed or
        // reordered.
        items.clear();
        items.addAll(clipboardUtil.items);
        adapter.notifyDataSetChanged();
    }

    private final class ClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are text views made in code, with white text, 12 dp of padding on every side
            // and at most two lines, so a long clip is cut short.
            TextView text = new TextView(parent.getContext());
            int padding = ActivityUtils.dpToPx(parent.getContext(), 12f);
            text.setPadding(padding, padding, padding, padding);
            text.setTextColor(Color.WHITE);
            text.setMaxLines(2);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String clip = items.get(position);
            ((TextView) holder.itemView).setText(clip);
            // The listener is set on every bind, so a recycled row pastes the clip it now shows,
            // captured here, not the one it showed before.
            holder.itemView.setOnClickListener(v -> KeyEventSender.instance.commitText(clip));
        }

        @Override
        public int getItemCount() {
            // The count comes from the panel's copy, the same list onBindViewHolder indexes, so
            // positions always stay in range.
            return items.size();
        }
    }
}
