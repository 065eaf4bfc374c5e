package app.zallerio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.zallerio.model.ZalleRioActionItem;

import boards.BoardManager;
import boards.BoardType;
import holder.MenuItemViewHolder;

/**
 * The keyboard menu's action row: opens the font store and closes the menu and the font board, so
 * the font board is built again with the fonts added there.
 */
final class ActionItemClickListener implements View.OnClickListener {
    ActionItemClickListener(ZalleRioMenuAdapter adapter, ZalleRioActionItem actionItem, MenuItemViewHolder holder) {
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // FLAG_ACTIVITY_NEW_TASK is required when the view's context is not an activity.
        context.startActivity(new Intent(context, CoolFontActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        BoardManager.hideBoard(BoardType.BOARD_MENU);
        // The font board is closed, so it is built again with any fonts added in the store.
        BoardManager.hideBoard(BoardType.BOARD_COOL_FONT);
    }
}
