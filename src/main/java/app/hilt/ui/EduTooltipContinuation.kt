package app.hilt.ui

import tooltip.TooltipState as EduTooltip
import kotlinx.coroutines.delay

/*
 * Waits for the given delay, then dismisses the tooltip's dialog. Used by AllOffersFragment.
 */
suspend fun dismissEduTooltipAfter(delayMillis: Long, tooltip: EduTooltip?) {
    // If the coroutine is cancelled during the delay, the dialog is not dismissed.
    delay(delayMillis)
    tooltip?.popup?.dismiss()
}
