package soundeffect;

import android.media.AudioManager;

/**
 * Maps a theme's key sound name to its sound effect.
 */
public final class SoundMapper {

    private SoundMapper() {
    }

    /** The effect of the sound, null for a sound with none. */
    public static SoundEffect fromSound(String sound) {
        // A null sound throws from the string switch, and names match case-sensitively. Each call
        // gives a new effect at full volume.
        switch (sound) {
            case "click":
                return new SoundEffect(AudioManager.FX_KEY_CLICK);
            case "standard":
                return new SoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
            case "spacebar":
                return new SoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
            case "delete":
                return new SoundEffect(AudioManager.FX_KEYPRESS_DELETE);
            case "return":
                return new SoundEffect(AudioManager.FX_KEYPRESS_RETURN);
            default:
                return null;
        }
    }
}
