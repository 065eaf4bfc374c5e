package api;

import com.bralerix.data.model.Theme;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The requests of the theme and wallpaper API. */
public interface ApiService {

    /** The first page of the themes listed under a request key. */
    @GET("themes")
    Call<List<Theme>> fetchThemes(@Query("key") String key);

    /** A page of the themes listed under a request key, from the given offset. */
    @GET("themes")
    Call<List<Theme>> fetchThemes(@Query("key") String key, @Query("offset") int offset);

    /** One theme with its description, images and package URL. */
    @GET("theme")
    Call<com.kika.kikaguide.moduleBussiness.theme.model.Theme> fetchTheme(@Query("key") String key);

    /** A page of wallpapers: {sections: [{items: [wallpaper]}], title (first page), offset (next)}. */
    @GET("wallpapers")
    Call<JsonObject> fetchWallpapers(@Query("category") String category, @Query("offset") int offset);

    /** The remote config: string values by key. */
    @GET("config")
    Call<Map<String, String>> fetchConfig();
}
