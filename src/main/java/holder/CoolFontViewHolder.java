package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.metal.black.color.R;

/**
 * Row of the font store and download lists; only the download row has a delete icon.
 */
public class CoolFontViewHolder extends RecyclerView.ViewHolder {
    public final TextView previewView;
    public final TextView actionView;
    public final ImageView deleteView;

    public CoolFontViewHolder(View itemView) {
        super(itemView);
        previewView = itemView.findViewById(R.id.preview_view);
        actionView = itemView.findViewById(R.id.action_view);
        // Null in the store row, whose layout has no delete icon, so callers must check before
        // using it.
        deleteView = itemView.findViewById(R.id.delete_view);
    }
}
