/*
 * Holds one shared SerializersModuleImpl, created when the class is first initialized.
 */
package app.shared.di;

public final class ServiceLocator {
    public static final SerializersModuleImpl instance = new SerializersModuleImpl();
}
