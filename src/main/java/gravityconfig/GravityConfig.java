package gravityconfig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * A theme's gravity keyboard: the layers that fall and roll over the keyboard. A theme's data file
 * (theme.json) holds it as {@code "gravity": {"layers": [...]}}.
 */
public class GravityConfig {
    public List<Layer> layers = new ArrayList<>();

    /** One falling image: its drawable name in the theme, its shape, and its density. */
    public static class Layer {
        public String image;
        public boolean circle;
        /**
         * Zero where the layer leaves it out.
         */
        public float density;
    }

    /** The gravity keyboard of a theme data file; one with no layers where the file has none. */
    public static GravityConfig read(File themeData) {
        // The reader is closed on every path, including a failed parse.
        try (Reader reader = new FileReader(themeData)) {
            // Only the gravity member is mapped; the rest of the theme data is not read here.
            JsonElement gravity = JsonParser.parseReader(reader).getAsJsonObject().get("gravity");
            if (gravity != null) {
                // Fields the JSON leaves out keep their defaults, so a missing layers key gives an
                // empty list.
                return new Gson().fromJson(gravity, GravityConfig.class);
            }
        } catch (IOException | RuntimeException e) {
            // No data file, or not a theme's data: no gravity layers.
        }
        // A missing file, a parse error, or a root that is not an object all end here.
        return new GravityConfig();
    }
}
