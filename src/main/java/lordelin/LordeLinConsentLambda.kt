package lordelin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts ToggleRow with the arguments it was first called with.
class LordeLinConsentLambda(
    val changed: Int,
    val submitReport: () -> Unit,
    val consented: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // ToggleRow takes consented before submitReport, the reverse of this class's constructor
        // order.
        ToggleRow(consented, submitReport, p0, updateChangedFlags(changed or 0x1))
    }
}
