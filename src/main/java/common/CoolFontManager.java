/*
 * On first getInstance call, loads the font previews and their alphabets from two resource arrays
 * matched by index. It also loads the added fonts from a newline-joined preference, with Default
 * put in front, and the applied font from its saved preview. Fonts compare by preview, so objects
 * rebuilt from preferences match the resource fonts and find their alphabets in the map. Adding,
 * deleting and applying write to the preferences at once. The getters return the live lists.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.metal.black.color.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import appcontext.AppContextHolder;

/**
 * The cool fonts: all of them (res/values/cool_fonts.xml) with their letters, the ones the user
 * added (kept in preferences, "Default" always first) and the applied one.
 */
public final class CoolFontManager {
    public static final ZalleRioResouce DEFAULT = new ZalleRioResouce("Default");
    private static final String KEY_ADDED = "added";
    private static final String KEY_APPLIED = "applied";
    /**
     * Position i here picks the i-th code point of a font's alphabet: lowercase letters come
     * first, then uppercase.
     */
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static CoolFontManager instance;

    private final SharedPreferences prefs;
    private final List<ZalleRioResouce> fonts = new ArrayList<>();
    private final List<ZalleRioResouce> addedFonts = new ArrayList<>();
    private final Map<ZalleRioResouce, String> letters = new HashMap<>();
    private ZalleRioResouce appliedFont;

    private CoolFontManager(Context context) {
        prefs = context.getSharedPreferences("cool_fonts", Context.MODE_PRIVATE);
        String[] previews = context.getResources().getStringArray(R.array.cool_fonts);
        String[] alphabets = context.getResources().getStringArray(R.array.cool_font_letters);
        for (int i = 0; i < previews.length; i++) {
            fonts.add(new ZalleRioResouce(previews[i]));
            // The two arrays are matched by index; an alphabet array shorter than the preview
            // array throws here.
            letters.put(fonts.get(i), alphabets[i]);
        }
        // Default is never saved, so it is put in front on every load.
        addedFonts.add(DEFAULT);
        String added = prefs.getString(KEY_ADDED, "");
        if (!added.isEmpty()) {
            for (String preview : added.split("\n")) {
                addedFonts.add(new ZalleRioResouce(preview));
            }
        }
        // Default's preview is the fallback when no font has been applied yet.
        appliedFont = new ZalleRioResouce(prefs.getString(KEY_APPLIED, DEFAULT.mPreview));
    }

    public static synchronized CoolFontManager getInstance() {
        if (instance == null) {
            instance = new CoolFontManager(AppContextHolder.getInstance().getContext());
        }
        return instance;
    }

    /** Every font of the data file, as the store lists them. */
    public List<ZalleRioResouce> getFonts() {
        return fonts;
    }

    public List<ZalleRioResouce> getAddedFonts() {
        return addedFonts;
    }

    public ZalleRioResouce getAppliedFont() {
        return appliedFont;
    }

    /** The text with each letter as the applied font writes it; other characters, and all under Default, stay. */
    public String inAppliedFont(String text) {
        // This is null for Default or for any preview missing from the resources, and the text
        // then comes back unchanged.
        String font = letters.get(appliedFont);
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            int i = LETTERS.indexOf(c);
            // Code-point offsets allow a letter that is a surrogate pair. For example, 'c' has
            // index 2, so it is replaced by the alphabet's code point 2.
            out.append(font == null || i < 0 ? String.valueOf(c)
                    : font.substring(font.offsetByCodePoints(0, i), font.offsetByCodePoints(0, i + 1)));
        }
        return out.toString();
    }

    public void addFont(ZalleRioResouce font) {
        // contains checks preview equality, so a font already in the list is not added twice.
        if (!addedFonts.contains(font)) {
            // A new object is stored, so the caller's object and its added flag are not shared
            // with the list.
            addedFonts.add(new ZalleRioResouce(font.mPreview));
            save();
        }
    }

    /** Removes an added font; Default stays. */
    public void deleteFont(ZalleRioResouce font) {
        // Removal also goes by preview equality, so any resource with the same preview removes the
        // entry.
        if (!DEFAULT.equals(font) && addedFonts.remove(font)) {
            save();
        }
    }

    public void applyFont(ZalleRioResouce font) {
        // The given object itself is kept; only its preview is persisted.
        appliedFont = font;
        prefs.edit().putString(KEY_APPLIED, font.mPreview).apply();
    }

    private void save() {
        StringBuilder added = new StringBuilder();
        // Index 0, Default, is skipped because the constructor puts it back.
        for (ZalleRioResouce font : addedFonts.subList(1, addedFonts.size())) {
            // The previews are joined by newlines: Default, A, B is saved as "A\nB". With only
            // Default, nothing is listed, and the constructor then adds no fonts.
            added.append(added.length() == 0 ? "" : "\n").append(font.mPreview);
        }
        prefs.edit().putString(KEY_ADDED, added.toString()).apply();
    }
}
