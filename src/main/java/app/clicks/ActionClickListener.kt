/*
 * Routes a view click to one of five actions chosen by the kind code given at construction, with
 * target cast to the type that kind expects. Any kind outside 0 to 3 takes the contact-form
 * branch, and a target that does not match its kind fails with ClassCastException only when
 * clicked.
 */
package app.clicks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.delivery.ClearEffectLambda
import selling.items2.LoginViewHolder
import selling.myoffers.MyOffersViewHolder
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixCloseDialogFragment
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.EuContactFormFragment

public class ActionClickListener(
    public val target: Any,
    public val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (when (this.kind) {
            0 -> { (target as ZenreRixCloseDialogFragment).dismiss() }
            // Any zero-argument function fits here, and its return value is dropped.
            1 -> { (target as Function0<*>).invoke() }
            2 -> { (target as LoginViewHolder).onLoginClicked() }
            3 -> { (target as MyOffersViewHolder).onClickAllOffers() }
            else -> {
                val viewModel = (target as EuContactFormFragment).viewModel
                viewModel.launchSetEffect(viewModel.viewModelScope, ClearEffectLambda)
            }
        })
    }
}
