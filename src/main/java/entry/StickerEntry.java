/*
 * Toolbar entry that opens the emoji board on tap and refreshes its sticker icon when keyboard
 * event 21 arrives. bind stores the model for the click handler and StickerIconLoader, sets the
 * click listener and registers with EventBus; release unregisters.
 */
package entry;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import appcontext.AppContextHolder;
import boards.BoardManager;
import boards.BoardType;
import bus.EventPoster;
import config.ConfigManager;
import entrybase.EntryPresenter;
import event.KeyboardEvent;
import feedback.FeedbackManager;
import prefs.PrefsUtils;

public final class StickerEntry extends EntryPresenter {
    public RequestOptions requestOptions;
    /**
     * URL of the icon currently shown or deliberately skipped; written by StickerIconLoader and
     * saved as ignored on click.
     */
    public String stickerIconUrl = null;
    public EntryModel entryModel;

    public StickerEntry() {
        super(1);
    }

    @Override
    public final void release() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void bind(EntryModel entryModel) {
        this.entryModel = entryModel;
        viewAccessor.setOnClickListener(clickListener);
        EventBus.getDefault().register(this);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // The board receives the model's red-dot state and a source tag in the intent; event 3
            // is then posted on the default bus.
            FeedbackManager.getInstance().perform();
            Intent intent = new Intent();
            intent.putExtra("red_dot", entryModel.isRedDot());
            intent.putExtra("source", "toolbar_sticker");
            BoardManager.showBoard(BoardType.BOARD_EMOJI, intent);
            EventPoster.post(3, null, EventBus.getDefault());

            // With sticker_icon_time set to "1", a tap saves the current icon URL as ignored and
            // removes the mask image, so StickerIconLoader will not load that URL again.
            if (isStickerTimeEnabled(StickerEntry.this)) {
                PrefsUtils.putString(AppContextHolder.getInstance().getContext().getApplicationContext(), "ignore_sticker_icon_theme_url", stickerIconUrl);
                ImageView imageView = (ImageView) viewAccessor.find(R.id.entry_image_mask).view;
                if (imageView != null && viewAccessor.view instanceof ViewGroup) {
                    ((ViewGroup) viewAccessor.view).removeView(imageView);
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyboardEvent event) {
        switch (event.type) {
            case 21: {
                // Posted to the item view's queue so StickerIconLoader runs on the UI thread after
                // the current event handler returns.
                itemView.post(new StickerIconLoader(this));
                break;
            }
        }
    }

    public static boolean isStickerTimeEnabled(StickerEntry entry) {
        // The argument is not used; the check reads only the config value, whose default "2" means
        // off. Example: a stored "1" turns it on, any other string leaves it off.
        return ConfigManager.Holder.INSTANCE.getString("sticker_icon_time", "2").equals("1");
    }
}
