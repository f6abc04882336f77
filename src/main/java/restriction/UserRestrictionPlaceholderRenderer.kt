/*
 * Inflates a fresh message placeholder for a user restriction and swaps it into the container in
 * place of whatever was there. The title is a Fallback's own title, or one shared string for every
 * other kind; the description is one string per restriction kind, or the Fallback's own text.
 */
package restriction

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import customtabs.CustomTabsLauncher
import domain.UserRestriction
import pl.ixdavia.android.lokalnie.R

/**
 * Shows in [container] why the user may not put up an offer; the placeholder's button (shown only with an action)
 * runs the action.
 */
class UserRestrictionPlaceholderRenderer(
    private val inflater: LayoutInflater,
    private val root: View,
    private val container: FrameLayout,
    private val customTabsLauncher: CustomTabsLauncher,
) {
    /**
     * Declared inside the class, this extension is callable only where a renderer is in scope as
     * receiver, for example within with(renderer) { restriction.show() }.
     */
    fun UserRestriction.show(action: (() -> Unit)? = null) {
        val resources = root.resources
        val view = inflater.inflate(R.layout.orders_message_placeholder, container, false)
        view.requireViewById<TextView>(R.id.title).text = (this as? UserRestriction.Fallback)?.title
            ?: resources.getString(R.string.form_restriction_title)
        view.requireViewById<TextView>(R.id.description).text = when (this) {
            is UserRestriction.AllegroAgreement -> resources.getString(R.string.form_restriction_allegro_agreement)
            is UserRestriction.SellingBlocked -> resources.getString(R.string.form_restriction_selling_blocked)
            is UserRestriction.InactiveAccount -> resources.getString(R.string.form_restriction_inactive_account)
            is UserRestriction.OutsideEu -> resources.getString(R.string.form_restriction_outside_eu)
            is UserRestriction.Fallback -> description
        }
        view.requireViewById<Button>(R.id.button).apply {
            // With no action the button is hidden, and its listener would do nothing.
            isVisible = action != null
            text = resources.getString(R.string.form_restriction_action)
            setOnClickListener { action?.invoke() }
        }
        // Clearing first keeps a single placeholder in the container however often show is called.
        container.removeAllViews()
        container.addView(view)
    }
}
