package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain RecyclerView holder that the card holders extend.
 */
public class BaseHolder extends RecyclerView.ViewHolder {
    /**
     * The item view must not be null, because the RecyclerView holder constructor rejects it.
     */
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
