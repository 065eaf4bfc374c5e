package logging;

/**
 * Switch and tag of the ad layer's debug log.
 */
public final class AdLog {
    /**
     * Off unless set; tag is the log tag paired with this switch.
     */
    public static boolean debug = false;
    public static String tag = "AdManager";

    private AdLog() {
    }
}
