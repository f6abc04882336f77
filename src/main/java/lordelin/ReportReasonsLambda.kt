/*
 * Captures ReasonList's state, current reason, callback and changed flags so Compose can replay
 * that call during recomposition.
 */
package lordelin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import reports.ReportReason
import reports.ReportReasons

// Restarts ReasonList with the arguments it was first called with.
class ReportReasonsLambda(
    val state: ReportReasons,
    val reason: ReportReason,
    val onReasonSelected: (ReportReason) -> Unit,
    val arg: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // p1 is ignored; the stored flags are passed with the force bit set.
        ReasonList(state, reason, onReasonSelected, p0, updateChangedFlags(arg or 0x1))
    }
}
