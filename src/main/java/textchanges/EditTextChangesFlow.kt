/*
 * Turns an EditText's edits into a flow that emits the Editable after each change. A watcher is
 * added when collection starts and removed when collection ends.
 */
package textchanges

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun EditText.textChanges(): Flow<Editable?> =
    callbackFlow<Editable?> {
        val listener = object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // trySend does not suspend, so a value is dropped when the channel buffer is full
                // instead of blocking the UI callback.
                trySend(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* no op */
            }

        }

        // Register callback listener
        addTextChangedListener(listener)

        // Remove callback listener if the flow collector stops
        awaitClose { removeTextChangedListener(listener) }
    }
