/*
 * Callback contract with four outcome hooks: accept, cancel, dismiss and reject.
 */
package actions;

public interface ActionCallbacks {
    void onAccept();

    void onCancel();

    void onDismiss();

    void onReject();
}
