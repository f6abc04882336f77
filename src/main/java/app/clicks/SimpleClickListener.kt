/*
 * Routes a view click, by kind code, to a target cast to the matching type. Any kind other than 0
 * or 1 goes to the placeholder location branch.
 */
package app.clicks

import android.view.View
import homepage2.PlaceholderViewHolder
import selling.myoffers.MyOffersViewHolder
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixCloseDialogFragment

public class SimpleClickListener(
    public val target: Any,
    public val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (when (this.kind) {
            0 -> {
                val dialog = target as ZenreRixCloseDialogFragment
                dialog.dismiss()
                // closeForm runs after dismiss, through the view model still held by the dismissed
                // dialog.
                dialog.viewModel.closeForm()
            }
            1 -> { (target as MyOffersViewHolder).onClickStartSelling() }
            else -> { (target as PlaceholderViewHolder).onNavigateToLocation() }
        })
    }
}
