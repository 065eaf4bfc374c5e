/*
 * Robolectric tests of the gravity keyboard inside the LatinIME service. setUp writes a theme.json
 * with two gravity layers into a temporary folder and applies a NetworkTheme that points there. It
 * then builds the service, gives it an accelerometer and sets its input view, so each test starts
 * with a GravityView on the board. The tests check the layer views and their tags, and that the
 * sensor listener follows the keyboard window being shown and hidden. They also check that
 * non-gravity themes leave no controller, and how accelerometer readings set world gravity and
 * push physics bodies in each orientation.
 */
package entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.gravity.GravityView;
import com.ikeyboard.theme.metal.black.color.R;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import df.NetworkTheme;
import physics.GravityEngine;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class GravityKeyboardTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LatinIME ime;
    private ShadowSensorManager sensors;

    @Before
    public void setUp() throws Exception {
        File dir = folder.newFolder();
        // Two layers: a circle image at density 1.5 and a non-circle box at density 3. Both values
        // come back as tags on the layer views.
        Files.write(new File(dir, "theme.json").toPath(), ("{\"name\": \"Balls\", \"gravity\": {\"layers\": ["
                + "{\"image\": \"ball\", \"circle\": true, \"density\": 1.5},"
                + "{\"image\": \"box\", \"circle\": false, \"density\": 3}]}}").getBytes(StandardCharsets.UTF_8));
        NetworkTheme theme = new NetworkTheme("com.example.balls", "Balls");
        theme.dir = dir;
        // The theme is applied before the service and its input view are built, so the view is
        // created for this theme.
        ThemeManager.instance.applyTheme(theme);
        ime = Robolectric.buildService(LatinIME.class).create().get();
        sensors = shadowOf((SensorManager) ime.getSystemService(Context.SENSOR_SERVICE));
        // Gives the shadow sensor manager an accelerometer before the input view is created.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ime.setInputView(ime.onCreateInputView());
    }

    @After
    public void tearDown() {
        ThemeManager.instance.applyTheme(ThemeManager.instance.ownTheme);
    }

    private GravityView gravityView() {
        // The GravityView is expected as the first child of the board container.
        return (GravityView) ime.boardContainer.getChildAt(0);
    }

    @Test
    public void themeLayersBecomeTaggedChildrenAndOnlyForAThemeWithLayers() {
        View ball = gravityView().getChildAt(0);
        View box = gravityView().getChildAt(1);
        assertEquals(2, gravityView().getChildCount());
        assertEquals(true, ball.getTag(R.id.gravity_keyboard_view_circle_tag));
        assertEquals(1.5f, ball.getTag(R.id.gravity_keyboard_view_density_tag));
        assertEquals(false, box.getTag(R.id.gravity_keyboard_view_circle_tag));
        assertEquals(3f, box.getTag(R.id.gravity_keyboard_view_density_tag));

        // The own theme has no gravity layers, so rebuilding gives no controller and a plain first
        // child.
        ThemeManager.instance.applyTheme(ThemeManager.instance.ownTheme);
        ime.setInputView(ime.onCreateInputView());
        assertNull(ime.gravityController);
        assertFalse(ime.boardContainer.getChildAt(0) instanceof GravityView);
    }

    @Test
    public void keyboardShownStartsTheSensorAndHiddenStopsIt() {
        ime.onWindowShown();
        // The listener is checked only after idling the main looper, so the work that showing the
        // window posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sensors.hasListener(ime.gravityController.sensorListener));
        ime.onWindowHidden();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sensors.hasListener(ime.gravityController.sensorListener));

        // A keyboard that is gone no longer follows the broadcasts of the next one.
        GravitySensorController old = ime.gravityController;
        ime.onDestroy();
        Robolectric.buildService(LatinIME.class).create().get().onWindowShown();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(old.isListening);
    }

    @Test
    public void themeAppliedInTheAppReachesTheKeyboardWhenInputStarts() {
        ThemeManager.instance.applyTheme(ThemeManager.instance.ownTheme);
        // Starting input picks up the theme applied in the app, and the own theme leaves no
        // controller.
        ime.onStartInputView(new EditorInfo(), false);
        assertNull(ime.gravityController);
    }

    @Test
    public void gravityThemeChosenWhileShownStartsTheSensor() {
        ime.onWindowShown();
        // Rebuilding while the window is shown registers the sensor at once, with no looper idle.
        ime.rebuildInputView();
        assertTrue(sensors.hasListener(ime.gravityController.sensorListener));
    }

    @Test
    public void readingsSetGravitySignAndPushBodiesUntilBothAxesSettle() {
        View root = ime.inputView;
        // Measured 480 wide and at most 800 high, then laid out, so the views have a size before
        // readings arrive.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        ime.onWindowShown();
        shadowOf(Looper.getMainLooper()).idle();
        // Portrait: the reading (3, 4) gives world gravity (-10, 10) and a push of (-3, 4) per
        // reading.
        assertPushesUntilSettled(-10, 10, -3, 4);
        // Landscape: gravity (-10, -10) and a push of (-4, -3) per reading.
        RuntimeEnvironment.setQualifiers("land");
        assertPushesUntilSettled(-10, -10, -4, -3);
        // An orientation of 270 degrees flips both: gravity (10, 10) and a push of (4, 3).
        ime.gravityController.orientationListener.onOrientationChanged(270);
        assertPushesUntilSettled(10, 10, 4, 3);
    }

    /** Ten readings of (3, 4) push each body by the screen-axis reading; the eleventh finds both axes settled. */
    private void assertPushesUntilSettled(float gravityX, float gravityY, float forceX, float forceY) {
        GravityEngine engine = gravityView().engine;
        // The box layer's physics body is stored as a tag on its view. Its force is zeroed so only
        // these readings count.
        Body body = (Body) gravityView().getChildAt(1).getTag(R.id.gravity_keyboard_body_tag);
        body.m_force.setZero();
        SensorEvent event = SensorEventBuilder.newBuilder(ime.gravityController.accelerometer, new float[] {3f, 4f, 9f})
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build();
        for (int i = 0; i < 10; i++) {
            sensors.sendSensorEventToListeners(event);
        }
        assertEquals(new Vec2(gravityX, gravityY), engine.world.getGravity());
        // Pushes add up across readings: in portrait, ten pushes of (-3, 4) give a force of (-30,
        // 40).
        assertEquals(new Vec2(10 * forceX, 10 * forceY), body.m_force);
        sensors.sendSensorEventToListeners(event);
        assertEquals(new Vec2(10 * forceX, 10 * forceY), body.m_force);
    }
}
