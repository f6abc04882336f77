/*
 * Modifier node that forwards each focus properties change straight to its callback field, so that
 * field must be assigned before any notification arrives.
 */
package app.compose.focus;

import app.ui.viewholder.Modifier;

import functions.Function1;

import base.Unit;

public final class FocusPropertiesNodeImpl extends Modifier.Node implements FocusPropertiesListener {
    public Function1<? super FocusActiveFlag, Unit> callback;

    public FocusPropertiesNodeImpl() {
        throw null;
    }

    @Override
    public final void onFocusPropertiesChanged(FocusActiveFlag focusActiveFlag) {
        callback.invoke(focusActiveFlag);
    }

    /**
     * The argument is not used; callback stays null until it is set.
     */
    public FocusPropertiesNodeImpl(int unused) {
    }
}
