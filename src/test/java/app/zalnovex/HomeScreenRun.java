/*
 * Launches KeyboardHomeActivity with the package's launch intent against a ThemeServer, polls
 * until the first theme page has adapter items, and prints the visible texts, the preview's
 * package name and the first page's theme names. The picture comes from measuring, laying out and
 * drawing the decor view into a bitmap, with any drawing failure reported instead of failing the
 * run.
 */
package app.zalnovex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralerix.data.model.ThemeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import themeserver.ThemeServer;

/**
 * Starts the app as its users do here: the launcher activity in Robolectric, with the theme server
 * stand-in running; prints what the home screen shows and saves a picture of it to
 * target/home-screen.png. Not part of `mvn test`; run it with
 * `mvn -o -q -B test -Dtest=HomeScreenRun -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenRun {

    @Test
    public void run() throws Exception {
        ThemeServer server = ThemeServer.start(0);
        System.setProperty("api.base.url", server.url());
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(KeyboardHomeActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // The home fragment is the activity's first fragment; its pages live in its child fragment
        // manager.
        KeyboardHomeFragment home = (KeyboardHomeFragment) ((KeyboardHomeActivity) activity).getSupportFragmentManager().getFragments().get(0);
        ZalnoVexFragment page = null;
        // Waits up to 100 rounds of 50 ms: sleeping lets the load run off the main thread and
        // idling delivers its results; ViewPager2 tags page fragments "f" plus the item id, so the
        // first page is looked up again each round until it exists and has items.
        for (int i = 0; i < 100 && (page == null || page.adapter.items.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            page = (ZalnoVexFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + String.join(" | ", texts));
        System.out.println("Keyboard preview: theme of " + ((databinding.KeyboardHomeBinding) home.binding).KeyboardContainer.packageName);
        List<String> themes = new ArrayList<>();
        // Adapter items can mix kinds, so only ThemeItem entries give names.
        for (Object item : page.adapter.items) {
            if (item instanceof ThemeItem) {
                themes.add(((ThemeItem) item).getTheme().getName());
            }
        }
        System.out.println("First page themes: " + String.join(", ", themes));
        try {
            // Sized to exactly 480 by 800 and laid out at that size, matching the bitmap, before
            // drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/home-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/home-screen.png");
        } catch (Throwable t) {
            System.out.println("No picture: this machine cannot draw (" + t + ")");
        }
        server.stop();
    }

    /**
     * Collects text depth-first in child order; a view that is not VISIBLE is skipped along with
     * its whole subtree, and empty texts are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
