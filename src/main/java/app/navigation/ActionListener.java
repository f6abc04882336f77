/*
 * Callback that takes one action event per call.
 */
package app.navigation;

import event.ActionEvent;

public interface ActionListener {
    void onAction(ActionEvent event);
}
