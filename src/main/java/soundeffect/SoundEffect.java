package soundeffect;

import android.content.Context;
import android.media.AudioManager;

/**
 * A key sound: one of the system's key press sound effects (AudioManager.FX_*), at a volume from 0
 * to 1.
 */
public final class SoundEffect {
    private final int effectType;
    /**
     * Full volume until setVolume is called.
     */
    private float volume = 1f;

    public SoundEffect(int effectType) {
        this.effectType = effectType;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * The context only supplies the AudioManager, which is fetched anew on each play.
     */
    public void play(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(effectType, volume);
    }
}
