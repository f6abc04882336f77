package sizing

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The onboarding tap-zone labels: narrower screens than [breakpoint] get the small font. */
object LabelSizes {
    val breakpoint = 360.dp
    val smallFontSize = 20.sp
    val largeFontSize = 28.sp
}
