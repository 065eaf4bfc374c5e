package app.zallerio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.zallerio.model.ZalleRioActionItem;

import holder.MenuItemViewHolder;

/**
 * The keyboard menu's action row: opens the font store.
 */
final class ActionItemClickListener implements View.OnClickListener {
    ActionItemClickListener(ZalleRioMenuAdapter adapter, ZalleRioActionItem actionItem, MenuItemViewHolder holder) {
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, CoolFontActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
