/*
 * A Robolectric test that inflates theme_card_item and builds three view holders on the same card.
 * ThemeCardHolder must find the image, progress bar and delete button. ThemeCardDpHolder must hold
 * the root and two paddings. ThemeCoverViewHolder must hold the cover, the container and the
 * corner radius.
 */
package app.theme.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.metal.black.color.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import theme.ui.ThemeCoverViewHolder;

/**
 * The xhdpi qualifier pins the screen density, so the pixel sizes asserted below come out the same
 * on every machine that runs the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CardHoldersTest {

    @Test
    public void holdersBindTheCardViews() {
        Context context = RuntimeEnvironment.getApplication();
        // Passing a FrameLayout parent without attaching gives the root its layout params while
        // keeping it detached, so the root itself is what the holders receive.
        View card = LayoutInflater.from(context).inflate(R.layout.theme_card_item, new FrameLayout(context), false);

        ThemeCardHolder holder = new ThemeCardHolder(card);
        assertEquals(card.findViewById(R.id.image_view), holder.imageView);
        assertEquals(card.findViewById(R.id.progress), holder.progressBar);
        assertNotNull(holder.deleteButton);

        ThemeCardDpHolder dpHolder = new ThemeCardDpHolder(card);
        // These paddings and the corner radius below are pixel values that hold at the pinned
        // density.
        assertEquals(12, dpHolder.smallPadding);
        assertEquals(28, dpHolder.largePadding);
        assertEquals(card, dpHolder.root);

        ThemeCoverViewHolder cover = new ThemeCoverViewHolder(card);
        assertEquals(card.findViewById(R.id.cover), cover.cover);
        assertEquals(card, cover.themeContainer);
        assertEquals(24, cover.cornerRadius);
    }
}
