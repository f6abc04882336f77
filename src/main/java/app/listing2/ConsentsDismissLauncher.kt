/*
 * A non-suspending click callback: each invoke launches a new ConsentsDismissCoroutine on scope
 * and returns at once.
 */
package app.listing2

import L.X0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConsentsDismissLauncher(val scope: CoroutineScope, val sheetState: X0_2) : () -> Unit {

    @Override
    override operator fun invoke() {
        scope.launch { ConsentsDismissCoroutine(sheetState).run(this) }
    }
}
