/*
 * Builds the floating clear button as one white text view. A tap posts event 38 on the default
 * event bus and does not touch the clipboard list itself.
 */
package boards;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ikeyboard.theme.metal.black.color.R;

import org.greenrobot.eventbus.EventBus;

import events.EventMessage;
import floating.FloatPopup;
import util.ActivityUtils;

/**
 * The clear button shown over the clipboard popup: clears the kept clips (event 38).
 */
public final class ClipboardClearBoard extends FloatPopup {
    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(R.string.clipboard_clear);
        view.setTextColor(Color.WHITE);
        // Twelve dp is converted to pixels for this screen's density, so the padded touch area
        // keeps the same physical size on every screen.
        int padding = ActivityUtils.dpToPx(context, 12f);
        view.setPadding(padding, padding, padding, padding);
        // Wrap-content size with bottom-end gravity places the button in the lower trailing corner
        // of a frame parent.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        view.setOnClickListener(v -> EventBus.getDefault().post(new EventMessage(38)));
        return view;
    }
}
