/*
 * Drives a JBox2D-backed GravityView from the accelerometer. setup must run first: it stores the
 * context and view, fetches the sensor service and accelerometer, adds one centred ImageView per
 * theme gravity layer, and registers a local broadcast receiver. Keyboard-shown and
 * keyboard-hidden broadcasts then call startListening and stopListening, which toggle the engine's
 * animating flag and register or unregister the sensor and orientation listeners. Each
 * accelerometer reading is remapped to screen axes, sets world gravity to plus or minus 10 per
 * axis, and pushes tilt forces onto every tagged body until both axes settle.
 */
package entry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.gravity.GravityView;

import java.util.List;

import gravityconfig.GravityConfig;
import boards.BoardManager;
import physics.GravityEngine;
import preview.KeyboardPreviewHelper;
import theme.ThemeInfo;

public final class GravitySensorController {

    public Context context;

    public android.hardware.SensorManager sensorManager;
    public android.hardware.Sensor accelerometer;
    public GravityView gravityView;
    /**
     * Set by startListening and cleared by stopListening; both return early when it already has
     * the wanted value, so repeated shown or hidden broadcasts are harmless.
     */
    public boolean isListening;
    /**
     * Written only by orientationListener; stays false until a landscape angle in one of its two
     * windows is seen.
     */
    public boolean isReversedLandscape;

    public GravitySensorController() {
    }

    public final void setup(Context context, ThemeInfo themeInfo, GravityView view) {
        this.context = context;
        this.gravityView = view;
        // When no sensor service is returned, setup stops before any layer views or the receiver
        // are added, and start and stop stay no-ops because they check sensorManager.
        sensorManager = (android.hardware.SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }

        // May be null on a device without an accelerometer; the value is passed straight to
        // registerListener and unregisterListener.
        accelerometer = sensorManager.getDefaultSensor(
                android.hardware.Sensor.TYPE_ACCELEROMETER);

        // One LayoutParams instance is passed for every layer, so all layer images start centred
        // in the GravityView.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        List<GravityConfig.Layer> layers = themeInfo.getGravityLayers();
        for (GravityConfig.Layer layer: layers) {
            ImageView image = new ImageView(context);
            Drawable drawable = themeInfo.getDrawable(layer.image);
            image.setImageDrawable(drawable);
            // Each layer's circle flag and density are stored as view tags keyed by resource ids
            // on the image that represents it; an empty layer list adds no views.
            image.setTag(R.id.gravity_keyboard_view_circle_tag, Boolean.valueOf(layer.circle));
            image.setTag(R.id.gravity_keyboard_view_density_tag, Float.valueOf(layer.density));
            view.addView(image, params);
        }

        // Both actions are matched again in keyboardReceiver; registration goes through
        // LocalBroadcastManager, so only broadcasts sent through that same manager in this process
        // reach it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ikeyboard.theme.metal.black.color.KEYBOARD_HIDDEN");
        filter.addAction("com.ikeyboard.theme.metal.black.color.KEYBOARD_SHOWN");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.registerReceiver(keyboardReceiver, filter);
    }

    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public final void onSensorChanged(android.hardware.SensorEvent event) {
            float x;
            float y;

            if (event.sensor.getType() != android.hardware.Sensor.TYPE_ACCELEROMETER) {
                return;
            }
            // Remaps device axes to screen axes: portrait negates values[0]; landscape swaps the
            // axes and negates both unless reversed. Example: normal landscape with values[0]=9.8
            // and values[1]=2 gives x=-2, y=-9.8.
            if (KeyboardPreviewHelper.isPortrait()) {
                x = -event.values[0];
                y = event.values[1];
            } else {
                if (isReversedLandscape) {
                    x = event.values[1];
                    y = event.values[0];
                } else {
                    x = -event.values[1];
                    y = -event.values[0];
                }
            }

            // event.accuracy is the sensor's integer status, so the threshold is that status
            // capped at 2. At status 0 no difference is below 0, the counters reset on every
            // reading and forces never stop.
            final float accuracy = Math.min(event.accuracy, 2f);
            GravityEngine engine = gravityView.engine;
            World world = engine.world;
            if (world != null) {
                Vec2 gravity = world.getGravity();
                if (gravity != null) {
                    // Only the sign of each axis counts here, so any tilt gives a magnitude of 10;
                    // a reading of exactly 0 yields -10.
                    gravity.x = x > 0.0F ? 10.0F : -10.0F;
                    gravity.y = y > 0.0F ? 10.0F : -10.0F;
                }
            }
            // Count consecutive readings per axis that stay within the accuracy threshold
            if (Math.abs(x - engine.lastX) < accuracy) {
                // Capping at 10 keeps the counter from growing without bound while the device
                // rests.
                if (engine.stableCountX < 10) {
                    engine.stableCountX++;
                }
            } else {
                engine.stableCountX = 0;
            }
            if (Math.abs(y - engine.lastY) < accuracy) {
                if (engine.stableCountY < 10) {
                    engine.stableCountY++;
                }
            } else {
                engine.stableCountY = 0;
            }
            // Forces are applied only until both axes have settled
            if (engine.stableCountX < 10 || engine.stableCountY < 10) {
                // The baseline moves only while forces are still applied; once both counters reach
                // 10 it freezes. Example with threshold 2: lastX=1.0 and x=1.5 counts as stable,
                // while x=4.0 resets stableCountX to 0 and forces resume.
                engine.lastX = x;
                engine.lastY = y;
                int childCount = engine.container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Each body gets the remapped tilt itself as a force at its centre of mass, so
                    // the push scales with tilt while world gravity does not; children without a
                    // body tag are skipped.
                    Vec2 force = new Vec2(x, y);
                    Body body = (Body) engine.container.getChildAt(i).getTag(R.id.gravity_keyboard_body_tag);
                    if (body != null) {
                        body.applyForce(force, body.getWorldCenter());
                    }
                }
            }
        }

        @Override
        public final void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {
        }
    };

    /**
     * Built at field initialisation with BoardManager.getContext(), not the context later given to
     * setup, so that context must be available when this controller is constructed.
     */
    public OrientationEventListener orientationListener = new OrientationEventListener(
            BoardManager.getContext(), android.hardware.SensorManager.SENSOR_DELAY_UI) {

        @Override
        public final void onOrientationChanged(int orientation) {
            // Only the open windows 81 to 99 and 261 to 279 change the flag; any other angle,
            // including the unknown value reported when the device lies flat, keeps the last
            // landscape direction.
            if (orientation > 80 && orientation < 100) {
                isReversedLandscape = false;
            } else if (orientation > 260 && orientation < 280) {
                isReversedLandscape = true;
            }
        }
    };

    public final void startListening() {
        // Returns early until setup has stored the view and obtained a sensor manager, and
        // whenever listening is already on.
        if (gravityView == null || sensorManager == null || isListening) {
            return;
        }

        GravityEngine engine = gravityView.engine;
        // The animating flag is set and the container redrawn before sensor registration, so the
        // view starts animating even if registration throws.
        engine.animating = true;
        engine.container.invalidate();
        // Any exception from registration or enabling orientation is swallowed; isListening is
        // still set afterwards, so a later stopListening runs its teardown.
        try {
            sensorManager.registerListener(
                    sensorListener, accelerometer,
                    android.hardware.SensorManager.SENSOR_DELAY_UI);
            orientationListener.enable();
        } catch (Exception e) {
        }
        isListening = true;
    }

    public final void stopListening() {
        // Mirrors startListening: it needs setup done and an active session, clears animating and
        // redraws, then unregisters both listeners.
        if (gravityView == null || sensorManager == null || !isListening) {
            return;
        }

        GravityEngine engine = gravityView.engine;
        engine.animating = false;
        engine.container.invalidate();
        sensorManager.unregisterListener(sensorListener, accelerometer);
        orientationListener.disable();
        isListening = false;
    }

    public BroadcastReceiver keyboardReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored, and actions other than the two registered
            // ones do nothing.
            if (intent == null || intent.getAction() == null) return;

            final String action = intent.getAction();
            if ("com.ikeyboard.theme.metal.black.color.KEYBOARD_HIDDEN".equals(action)) {
                stopListening();
            } else if ("com.ikeyboard.theme.metal.black.color.KEYBOARD_SHOWN".equals(action)) {
                startListening();
            }
        }
    };
}
