package services;

import settings.SettingsManager;

/**
 * Hands out the app's services by type.
 */
public final class ServiceLocator {
    private static final SettingsManager SETTINGS = new SettingsManager();

    private ServiceLocator() {
    }

    /**
     * Every type gets the one SettingsManager.
     */
    public static Object get(ServiceType type) {
        return SETTINGS;
    }
}
