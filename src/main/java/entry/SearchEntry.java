/*
 * Toolbar entry that draws a tinted backdrop behind its image button, logs and forwards button
 * taps, and hides or shows itself when keyboard events report a new editor. bindData builds the
 * backdrop, wires the button and registers with the default EventBus; release unregisters. onClick
 * reports the tap to two analytics sinks, hides boards shown over the input and posts event 4.
 */
package entry;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.event.app.EventReporter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bus.EventPoster;
import event.KeyboardEvent;
import helper.ViewVisibilityUtils;
import boards.BoardManager;
import presenter.BasePresenter;
import theme.ThemeManager;
import util.ActivityUtils;

public final class SearchEntry extends BasePresenter implements View.OnClickListener {
    public ImageView mImageButton;
    /**
     * Holds the backdrop added by the last bind so the next bind can remove it before adding a new
     * one.
     */
    private ImageView mPresenterView;

    @Override
    public final void bindData(Object data) {
        // A 34 dp size converted to pixels for the current density, used for both width and height
        // of the backdrop.
        int defaultSize = ActivityUtils.dpToPx(itemView.getContext(), 34.0F);
        RelativeLayout.LayoutParams presenterParams = new RelativeLayout.LayoutParams(defaultSize, defaultSize);
        presenterParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageView imagePresenter = new ImageView(itemView.getContext());
        imagePresenter.setScaleType(ImageView.ScaleType.CENTER);
        imagePresenter.setLayoutParams(presenterParams);
        imagePresenter.setBackgroundResource(R.drawable.fun_entry_search_presenter_bg);
        Drawable presenterBg = imagePresenter.getBackground();
        // The tint applies only when the background inflates as a GradientDrawable; otherwise the
        // resource shows untinted. Alpha 51 of 255 gives about 20 percent opacity.
        if (presenterBg instanceof GradientDrawable) {
            int color = ThemeManager.Companion.instance.getThemeColor("colorSuggested", 0);
            GradientDrawable gradientDrawable = (GradientDrawable) presenterBg;
            gradientDrawable.setColor(color);
            gradientDrawable.setAlpha(51);
        }
        View parentView = viewAccessor.view;
        // Index 0 places the circle behind every existing child, under the button; the circle of
        // an earlier bind is replaced.
        if (parentView instanceof ViewGroup) {
            ((ViewGroup) parentView).removeView(mPresenterView);
            ((ViewGroup) parentView).addView(imagePresenter, 0);
            mPresenterView = imagePresenter;
        }

        mImageButton = (ImageView) viewAccessor.find(R.id.entry_image_button).view;
        mImageButton.setOnClickListener(this);
        // Forced visible on every bind, undoing a GONE set earlier by onMessageEvent.
        viewAccessor.setVisibility(View.VISIBLE);

        // EventBus rejects a second registration of the same subscriber, so rebinding checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public final void onClick(View v) {
        // Taps are dropped while clicks are globally disabled or the board manager asks to ignore
        // them; neither case reports anything.
        if (ActivityUtils.clickDisabled) {
            return;
        }
        if (BoardManager.shouldIgnoreClick()) {
            return;
        }
        // The same layout, item and operate_type values go to both EventReporter and a Firebase
        // event named search_box_clk.
        EventReporter.report("keyboard_toolbar", "search_box_clk", "click", null);
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(mImageButton.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("layout", "keyboard_toolbar");
        bundle.putString("item", "search_box_clk");
        bundle.putString("operate_type", "click");
        firebase.logEvent("search_box_clk", bundle);
        ViewVisibilityUtils.hideBoardsOverInput();
        EventPoster.post(4, null, EventBus.getDefault());
    }

    @Override
    public final void release() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeyboardEvent event) {
        switch (event.type) {
            case 13: {
                if (event.data instanceof EditorInfo) {
                    // inputType is compared with == to the whole value 18, so the entry hides only
                    // for that exact combination of class and flags; any other EditorInfo shows
                    // it, and non-EditorInfo data changes nothing.
                    if (((EditorInfo) event.data).inputType == 18) {
                        viewAccessor.setVisibility(View.GONE);
                    } else {
                        viewAccessor.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }
}
