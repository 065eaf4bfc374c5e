/*
 * Lists the fonts in resources, each row showing its preview text and a button that reads apply or
 * applied. The label depends on whether the row equals the font CoolFontManager reports as
 * applied. In edit mode the button is replaced by a delete icon, except on the "Default" row,
 * which never offers delete. The button width is measured once in the constructor to fit the
 * longer label, so rows keep the same width when their state flips. Each bind attaches fresh apply
 * and delete listeners that capture that row's resource.
 */
package app.zallerio;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.zallerio.model.ZalleRioResouce;

import java.util.ArrayList;

import util.ActivityUtils;

import callback.FontSelectListener;

import common.CoolFontManager;

import holder.CoolFontViewHolder;

public final class ZalleRioDownloadAdapter extends RecyclerView.Adapter {
    public final String applyText;
    public final String appliedText;
    /**
     * Pixel width shared by every row's action button; fixed for the adapter's lifetime.
     */
    public final int actionWidth;

    public Context context;
    public boolean editMode;
    public ZalleRioDownloadAdapter.ActionListener actionListener;
    public FontSelectListener selectListener;
    public ArrayList<ZalleRioResouce> resources = new ArrayList<>();

    public ZalleRioDownloadAdapter(Context context, ZalleRioDownloadAdapter.ActionListener actionListener) {
        this.actionListener = actionListener;
        this.context = context;
        this.applyText = context.getResources().getString(R.string.action_apply_title);
        this.appliedText = context.getResources().getString(R.string.action_applied_title);
        Paint paint = new Paint();
        // Converts 14sp to pixels and rounds to nearest. For example, scaledDensity 2.0 gives 28.0
        // + 0.5 = 28.5, truncated to 28.
        paint.setTextSize((int) (14.0f * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
        // Takes the wider of the two labels plus 25dp of padding. If "apply" measures 80px and
        // "applied" 100px, the width is 100 plus the padding, so neither label is clipped.
        this.actionWidth = Math.max((int) paint.measureText(this.applyText), (int) paint.measureText(this.appliedText)) + ActivityUtils.dpToPx(context, 25.0f);
    }

    @Override
    public final int getItemCount() {
        return this.resources.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders of any other type are left untouched.
        if ((viewHolder instanceof CoolFontViewHolder) && this.resources != null && i <= this.resources.size()) {
            CoolFontViewHolder zalleRioViewHolder = (CoolFontViewHolder) viewHolder;
            ZalleRioResouce zalleRioResouce = this.resources.get(i);
            zalleRioViewHolder.previewView.setText(zalleRioResouce.getPreview());
            // Read on every bind, so after a notify each row reflects the currently applied font.
            // A null result makes every row show the apply label.
            ZalleRioResouce appliedFont = CoolFontManager.getInstance().getAppliedFont();
            if (appliedFont == null || !appliedFont.equals(zalleRioResouce)) {
                zalleRioViewHolder.actionView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.sticker2_store_add_btn_bg));
                zalleRioViewHolder.actionView.setText(this.applyText);
            } else {
                zalleRioViewHolder.actionView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.sticker2_store_added_btn_bg));
                zalleRioViewHolder.actionView.setText(this.appliedText);
            }
            // A fixed width keeps the button from resizing when its label switches between the two
            // texts.
            zalleRioViewHolder.actionView.setWidth(this.actionWidth);
            // The "Default" entry is recognised by its preview text. In edit mode it shows neither
            // button nor delete. INVISIBLE, unlike GONE, keeps the delete icon's space in the row.
            if ("Default".equals(zalleRioResouce.getPreview())) {
                if (this.editMode) {
                    zalleRioViewHolder.actionView.setVisibility(View.GONE);
                } else {
                    zalleRioViewHolder.actionView.setVisibility(View.VISIBLE);
                }
                zalleRioViewHolder.deleteView.setVisibility(View.INVISIBLE);
            } else if (this.editMode) {
                zalleRioViewHolder.actionView.setVisibility(View.GONE);
                zalleRioViewHolder.deleteView.setVisibility(View.VISIBLE);
                zalleRioViewHolder.deleteView.setImageResource(R.drawable.menu_mine_delete);
            } else {
                zalleRioViewHolder.actionView.setVisibility(View.VISIBLE);
                zalleRioViewHolder.deleteView.setVisibility(View.INVISIBLE);
            }
            // New listeners per bind stop a recycled holder from acting on the item it showed
            // before.
            zalleRioViewHolder.actionView.setOnClickListener(new ApplyClickListener(this, zalleRioResouce));
            // The applied font is captured as it was at bind time, so it can lag behind
            // CoolFontManager until the row is rebound.
            zalleRioViewHolder.deleteView.setOnClickListener(new DeleteClickListener(this, appliedFont, zalleRioResouce));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Falls back to the parent's context when none was kept from the constructor.
        if (this.context == null) {
            this.context = viewGroup.getContext();
        }
        return new CoolFontViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sticker_download_zallerio, viewGroup, false));
    }

    public interface ActionListener {
    }
}
