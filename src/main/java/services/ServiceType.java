/*
 * Key for ServiceLocator.get; SERVICE_SETTING, its single constant, names settings.
 */
package services;

public enum ServiceType {
    SERVICE_SETTING
}
