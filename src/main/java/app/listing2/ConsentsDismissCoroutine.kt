/*
 * Suspend step, launched by ConsentsDismissLauncher, that calls b() on the captured sheetState.
 */
package app.listing2

import L.X0_2
import kotlinx.coroutines.CoroutineScope

class ConsentsDismissCoroutine(val sheetState: X0_2) {

    suspend fun run(scope: CoroutineScope) {
        sheetState.b()
    }
}
