package bus;

import org.greenrobot.eventbus.EventBus;

import event.KeyboardEvent;

/** Posts the app's events on an event bus. */
public final class EventPoster {

    private EventPoster() {
    }

    /**
     * Wraps the type and data in a KeyboardEvent; the caller picks the bus.
     */
    public static void post(int type, Object data, EventBus bus) {
        bus.post(new KeyboardEvent(type, data));
    }
}
