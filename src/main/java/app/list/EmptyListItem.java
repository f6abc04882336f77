/*
 * A stateless ListItem; INSTANCE offers one shared object for reuse.
 */
package app.list;

public final class EmptyListItem implements ListItem {
    public static final EmptyListItem INSTANCE = new EmptyListItem();
}
