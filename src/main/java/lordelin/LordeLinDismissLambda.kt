package lordelin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts ReportFooter with the arguments it was first called with.
class LordeLinDismissLambda(
    val arg: Int,
    val app: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // The captured flags get bit 0x1 set before reaching ReportFooter, e.g. 0x2 becomes 0x3.
        ReportFooter(app, p0, updateChangedFlags(arg or 0x1))
    }
}
