/*
 * On click, opens the learn-more restriction's action URL through the controller's custom tabs
 * launcher, using the inflater's context.
 */
package placeholder

import android.view.LayoutInflater
import android.view.View
import app.listing.SellerRestriction

class PlaceholderClickListener(
    private val controller: PlaceholderController,
    private val inflater: LayoutInflater,
    private val placeholder: SellerRestriction.LearnMore,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = inflater.context
        controller.customTabsLauncher.launchUrl(context, placeholder.action.url)
    }
}
