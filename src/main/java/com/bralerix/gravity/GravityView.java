/*
 * Drives a GravityEngine from the view's own draw pass. Each layout asks the engine to create its
 * world. Each draw while the engine is animating steps it once and requests another draw, so there
 * is one physics step per frame.
 */
package com.bralerix.gravity;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import physics.GravityEngine;

/**
 * The gravity keyboard's layer: its children are physics bodies that fall with the device's tilt.
 */
public class GravityView extends FrameLayout {
    public final GravityEngine engine = new GravityEngine(this);

    public GravityView(Context context) {
        this(context, null);
    }

    public GravityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this the engine would never be stepped.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        engine.create();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (engine.animating && engine.world != null) {
            engine.step();
            invalidate();
        }
    }
}
