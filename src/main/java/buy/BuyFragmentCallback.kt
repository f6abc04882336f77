/*
 * Adapts an untyped two-argument callback to one of two handlers, casting the owner and arguments
 * to the types that handler expects. On the pickup path the first argument is ignored, and the
 * parcelable result is launched as a PickupPointSelection in the chat view model's own scope.
 */
package buy

import android.os.Bundle
import app.ui.text.CommonUtils
import fields.ActionFields
import pl.ixdavia.android.lokalnie.buy.presentation.BuyFragment
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapResult
import viewmodel.PickupPointSelection

// kind 0 handles the pickup point map result bundle; any other kind forwards key and values to the listener
class BuyFragmentCallback(
    private val owner: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (kind) {
            0 -> {
                val result =
                    requireNotNull((p2 as Bundle).getParcelable<PickupPointMapResult>("pickup_point_map_result_key"))
                val fragment = owner as BuyFragment
                val viewModel = fragment.chatViewModel()
                viewModel.launch(CommonUtils.getViewModelScope(viewModel), PickupPointSelection(viewModel, result))
            }

            else -> {
                val key = p1 as String
                // Unchecked cast: element types are only checked when the listener reads them.
                val values = p2 as List<String>
                val fragment = owner as ActionFields
                fragment.listener.onValues(key, values)
            }
        }
    }
}
