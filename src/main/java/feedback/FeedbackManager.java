package feedback;

import appcontext.AppContextHolder;
import soundplayer.SoundPlayer;

/**
 * Gives the feedback of a key press: the key sound of the theme in use.
 */
public final class FeedbackManager {
    private static final FeedbackManager INSTANCE = new FeedbackManager();

    public static FeedbackManager getInstance() {
        return INSTANCE;
    }

    public void perform() {
        // The app's context is used, so callers need no context of their own.
        SoundPlayer.getInstance().play(AppContextHolder.getInstance().getContext());
    }
}
