package soundplayer;

import android.content.Context;

import soundeffect.SoundEffect;

/**
 * Holds the key sound effect of the theme in use, null for none.
 */
public final class SoundPlayer {
    /**
     * There is one player for the process.
     */
    private static final SoundPlayer INSTANCE = new SoundPlayer();

    private SoundEffect soundEffect;

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Null silences the keys. The effect is kept by reference, so later volume changes apply.
     */
    public void setSoundEffect(SoundEffect soundEffect) {
        this.soundEffect = soundEffect;
    }

    /** Plays the key sound, if there is one. */
    public void play(Context context) {
        if (soundEffect != null) {
            soundEffect.play(context);
        }
    }
}
