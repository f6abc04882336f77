/*
 * Holds one Compose snapshot state of a Dp that starts as null. Readers recompose when it changes,
 * and structural equality means writing an equal value triggers no update.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Dp;

public final class ChatStateHolder {
    public final MutableState<Dp> state;

    public ChatStateHolder() {
        this.state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
}
