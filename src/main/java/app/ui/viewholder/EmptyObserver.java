/*
 * List item with no members of its own, shared through the INSTANCE constant.
 */
package app.ui.viewholder;

import app.list.ListItem;

public final class EmptyObserver implements ListItem {
    public static final EmptyObserver INSTANCE = new EmptyObserver();
}
