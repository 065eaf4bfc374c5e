package events;

/**
 * An event of the keyboard on the event bus; code 38 clears the kept clips.
 */
public class EventMessage {
    /**
     * Listeners tell events apart by this code alone.
     */
    public final int code;

    public EventMessage(int code) {
        this.code = code;
    }
}
