/*
 * Holds the constant INDEX, set to zero in a static initializer that also creates four ThreadLocal
 * instances.
 */
package app.threads;

public final class ThreadLocalSlots {
    public static final int INDEX;

    static {
        INDEX = 0;
        ThreadLocal[] slots = new ThreadLocal[4];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new ThreadLocal<>();
        }
    }
}
