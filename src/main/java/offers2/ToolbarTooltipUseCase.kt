package offers2

import android.content.SharedPreferences
import app.core.flow.AbstractSerialCodec
import offers.ToolbarTooltipPrefs
import offers.ToolbarTooltipPrefs.ToolbarAction

/**
 * Use case responsible for providing the current tooltip step for the user.
 * Once a tooltip has been shown, no further tooltip is returned by the same preferences manager,
 * and each tooltip is shown at most twice. The show counts are kept in shared preferences.
 *
 * @property toolbarActionsTooltipsPreferences manager of preferences
 */
class ToolbarTooltipUseCase(
    private val toolbarActionsTooltipsPreferences: ToolbarTooltipPrefs
) : AbstractSerialCodec<Unit, ToolbarTooltipUseCase.TooltipStep?>() {

    /**
     * The two steps of tooltips.
     */
    sealed class TooltipStep {
        object NoTooltipStep: TooltipStep()
        object NavigateTooltipStep: TooltipStep()
    }

    /**
     * The execution implies the retrieval of different values of shared preferences.
     * The logic for computing from those values the correct step is implemented here.
     * In case of needed update of a shared preference's value, it's executed in place.
     *
     * @return a [TooltipStep] result, or null when no tooltip should be shown
     */
    override suspend fun execute(params: Unit): TooltipStep? {
        val sp = toolbarActionsTooltipsPreferences.preferences

        // nextToolbarAction is evaluated once, so each call bumps at most one counter.
        return when (nextToolbarAction()) {
            ToolbarAction.ToolbarActionFirst -> {
                // Set before the count write, so every later call on this manager returns null
                // whatever the counts are.
                toolbarActionsTooltipsPreferences.shown = true
                // apply() updates the in-memory value at once and writes to disk asynchronously,
                // so the next getInt already sees the new count.
                sp.edit()
                    .putInt(
                        SHARE_SELLER_LISTING_TOOLTIP_SHOW_COUNT, sp.getShareSellerTooltipShowCount() + 1
                    )
                    .apply()
                TooltipStep.NavigateTooltipStep
            }
            ToolbarAction.ToolbarActionSecond -> {
                toolbarActionsTooltipsPreferences.shown = true
                sp.edit()
                    .putInt(
                        NAVIGATE_TO_SELLER_LISTING_TOOLTIP_SHOW_COUNT, sp.getNavigateToSellerTooltipShowCount() + 1
                    )
                    .apply()
                TooltipStep.NoTooltipStep
            }
            ToolbarAction.ToolbarActionThird -> null
        }
    }

    /**
     * Get the correct action to show.
     */
    private fun nextToolbarAction(): ToolbarAction {
        return when {
            // The shown flag wins over both counts: once any tooltip step has been handed out, the
            // result is always null.
            toolbarActionsTooltipsPreferences.shown -> ToolbarAction.ToolbarActionThird
            else -> when {
                // The navigate count is checked first, so the share count only grows after the
                // navigate count reaches 2. For example, counts (navigate 0, share 0) give Second,
                // (2, 0) give First and (2, 2) give Third.
                !navigatetooltipShowsMet() -> ToolbarAction.ToolbarActionSecond
                !sharetooltipShowsMet() -> ToolbarAction.ToolbarActionFirst
                else -> ToolbarAction.ToolbarActionThird
            }
        }
    }

    /**
     * Check if we already shown two times or more the share tooltip.
     */
    private fun sharetooltipShowsMet(): Boolean =
        toolbarActionsTooltipsPreferences.preferences.getShareSellerTooltipShowCount() >= 2

    /**
     * Check if we already shown two times or more the navigate tooltip.
     */
    private fun navigatetooltipShowsMet(): Boolean =
        toolbarActionsTooltipsPreferences.preferences.getNavigateToSellerTooltipShowCount() >= 2

    ///////////////// Forwarding to SharedPreferences

    /**
     * Getter of a value, in this case share seller tooltip show count associated to a key.
     */
    private fun SharedPreferences.getShareSellerTooltipShowCount(): Int = getInt(SHARE_SELLER_LISTING_TOOLTIP_SHOW_COUNT, 0) // default is: "never shown"

    /**
     * Getter of a value, in this case navigate to seller tooltip show count associated to a key.
     */
    private fun SharedPreferences.getNavigateToSellerTooltipShowCount(): Int = getInt(NAVIGATE_TO_SELLER_LISTING_TOOLTIP_SHOW_COUNT, 0) // default is: "never shown"

    /**
     * These are the stored SharedPreferences keys; renaming one makes the old count unreachable,
     * and reads fall back to 0.
     */
    private companion object {
        const val SHARE_SELLER_LISTING_TOOLTIP_SHOW_COUNT = "share_seller_listing_tooltip_show_count_key"
        const val NAVIGATE_TO_SELLER_LISTING_TOOLTIP_SHOW_COUNT = "navigate_to_seller_listing_tooltip_show_count_key"
    }
}
