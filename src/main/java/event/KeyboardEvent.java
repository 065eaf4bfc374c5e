package event;

/** An event of the app on the event bus: its type and data. */
public class KeyboardEvent {
    public final int type;
    /**
     * What this holds depends on the type.
     */
    public final Object data;

    public KeyboardEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
