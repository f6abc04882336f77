/*
 * Listens for scrim changes and asks the fragment to animate colors on three views: the toolbar's
 * navigationIconTint, and the colorFilter of the share and follow buttons.
 */
package pl.ixdavia.android.lokalnie.showoffer.presentation

import androidx.annotation.ColorInt

class ToolbarTintListener(
    private val fragment: HybridShowOfferFragment,
    @ColorInt private val startColor: Int,
    @ColorInt private val endColor: Int
) : ScrimsCollapsingToolbarLayout.ScrimShownListener {
    override fun onScrimShownChanged(shown: Boolean) {
        // When the scrim is shown, the color goes from startColor to endColor. When it is hidden,
        // the same three calls run with the colors swapped.
        if (shown) {
            fragment.animateColor(fragment.binding.toolbar, "navigationIconTint", startColor, endColor)
            fragment.animateColor(fragment.binding.shareButton, "colorFilter", startColor, endColor)
            fragment.animateColor(fragment.binding.followButton, "colorFilter", startColor, endColor)
        } else {
            fragment.animateColor(fragment.binding.toolbar, "navigationIconTint", endColor, startColor)
            fragment.animateColor(fragment.binding.shareButton, "colorFilter", endColor, startColor)
            fragment.animateColor(fragment.binding.followButton, "colorFilter", endColor, startColor)
        }
    }
}
