package gravityconfig;

/**
 * A theme's gravity keyboard: the layers that fall and roll over the keyboard.
 */
public class GravityConfig {

    /** One falling image: its drawable name in the theme, its shape, and its density. */
    public static class Layer {
        public String image;
        public boolean circle;
        public float density;
    }
}
