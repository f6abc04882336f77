/*
 * Holds one shared, stateless instance usable wherever a ListItem is expected.
 */
package app.di.singleton;

import app.list.ListItem;

public final class SingletonModule implements ListItem {
    public static final SingletonModule INSTANCE = new SingletonModule();
}
