/*
 * Suspend step that calls d() on the captured sheetState.
 */
package app.listing2

import L.X0_2
import kotlinx.coroutines.CoroutineScope

class ConsentsSaveCoroutine(val sheetState: X0_2) {

    suspend fun run(scope: CoroutineScope) {
        sheetState.d()
    }
}
