/*
 * Holds ConsentRow's arguments and changed flags so Compose can call it again during
 * recomposition.
 */
package lordelin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts ConsentRow with the arguments it was first called with.
class LordeLinDialogLambda(
    val consented: Boolean,
    val enabled: Boolean,
    val submitReport: () -> Unit,
    val dismissInReport: () -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // The incoming p1 is ignored, and the stored flags are used with the low force bit set.
        ConsentRow(consented, enabled, submitReport, dismissInReport, p0, updateChangedFlags(changed or 0x1))
    }
}
