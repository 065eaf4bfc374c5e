/*
 * Simulates the children of a container as JBox2D bodies under downward gravity, at 50 pixels per
 * meter. create() reads the sizes and positions of the container and its children, so it needs
 * them laid out. It builds four static walls just outside the container's edges and one dynamic
 * body per child, storing each body in its child's tag. step() then advances the world by one 1/60
 * s frame and copies each body's position and angle back onto its view.
 */
package physics;

import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.metal.black.color.R;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

/**
 * A JBox2D world whose bodies are the children of a container, built from their circle and
 * density tags and walled in by its edges; while animating, each step moves the views.
 */
public class GravityEngine {
    /**
     * Scale between view pixels and world meters: a 500-pixel-wide container becomes a
     * 10-meter-wide world.
     */
    private static final float PIXELS_PER_METER = 50f;

    public World world;
    public final ViewGroup container;
    public float lastX;
    public float lastY;
    public int stableCountX;
    public int stableCountY;
    public boolean animating;

    public GravityEngine(ViewGroup container) {
        this.container = container;
    }

    /** Builds the world at the container's size, with one body per child where the child is. */
    public void create() {
        // Gravity points along positive y, which is down in view coordinates.
        world = new World(new Vec2(0f, 10f));
        float width = container.getWidth() / PIXELS_PER_METER;
        float height = container.getHeight() / PIXELS_PER_METER;
        Body walls = world.createBody(new BodyDef());
        // Each wall is a box 2 meters thick, centred 1 meter outside an edge, and reaches 2 meters
        // past each end so the corners overlap. For width 10 the top wall spans x from -2 to 12
        // and y from -2 to 0.
        addWall(walls, width / 2, -1f, width / 2 + 2f, 1f);
        addWall(walls, width / 2, height + 1f, width / 2 + 2f, 1f);
        addWall(walls, -1f, height / 2, 1f, height / 2 + 2f);
        addWall(walls, width + 1f, height / 2, 1f, height / 2 + 2f);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Sizes are clamped to at least 1 pixel, so an unmeasured child still gets a non-zero
            // box; a 100 x 50 pixel child gives half extents of 1 x 0.5 meters.
            float halfWidth = Math.max(child.getWidth(), 1) / 2f / PIXELS_PER_METER;
            float halfHeight = Math.max(child.getHeight(), 1) / 2f / PIXELS_PER_METER;
            BodyDef def = new BodyDef();
            def.type = BodyType.DYNAMIC;
            // JBox2D places a body by its centre while a view's x and y are its top-left corner,
            // so half the size is added here and subtracted again in step().
            def.position.set(child.getX() / PIXELS_PER_METER + halfWidth,
                    child.getY() / PIXELS_PER_METER + halfHeight);
            def.angle = (float) Math.toRadians(child.getRotation());
            Body body = world.createBody(def);
            Shape shape;
            // Every child needs a Boolean circle tag and a Float density tag; a missing tag
            // unboxes null and throws.
            if ((Boolean) child.getTag(R.id.gravity_keyboard_view_circle_tag)) {
                shape = new CircleShape();
                // A circle fits the smaller half extent, so a 100 x 50 child gets radius 0.5
                // meters.
                shape.m_radius = Math.min(halfWidth, halfHeight);
            } else {
                PolygonShape box = new PolygonShape();
                box.setAsBox(halfWidth, halfHeight);
                shape = box;
            }
            FixtureDef fixture = new FixtureDef();
            fixture.shape = shape;
            fixture.density = (Float) child.getTag(R.id.gravity_keyboard_view_density_tag);
            fixture.friction = 0.3f;
            fixture.restitution = 0.4f;
            body.createFixture(fixture);
            // step() reads this tag from every child, so create() has to run before step().
            child.setTag(R.id.gravity_keyboard_body_tag, body);
        }
    }

    private static void addWall(Body walls, float x, float y, float halfWidth, float halfHeight) {
        PolygonShape box = new PolygonShape();
        box.setAsBox(halfWidth, halfHeight, new Vec2(x, y), 0f);
        // Density 0 on a body made from the default, static BodyDef keeps the walls fixed.
        walls.createFixture(box, 0f);
    }

    /** Advances the world by one frame and moves each child view to its body. */
    public void step() {
        // One fixed 1/60 s step with 8 velocity and 3 position iterations, whatever the real frame
        // time.
        world.step(1 / 60f, 8, 3);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            Body body = (Body) child.getTag(R.id.gravity_keyboard_body_tag);
            Vec2 position = body.getPosition();
            // Converts the centre back to pixels and subtracts half the view's size; a body at (2,
            // 3) meters with a 100 x 50 view puts the view at (50, 125).
            child.setX(position.x * PIXELS_PER_METER - child.getWidth() / 2f);
            child.setY(position.y * PIXELS_PER_METER - child.getHeight() / 2f);
            child.setRotation((float) Math.toDegrees(body.getAngle()));
        }
    }
}
