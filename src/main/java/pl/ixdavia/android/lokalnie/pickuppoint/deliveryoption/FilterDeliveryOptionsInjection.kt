package pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption

import pickuppoint.deliveryoption.ui.FilterDeliveryOptionsViewState
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsArguments
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsViewModel

/**
 * FeatureComponent's injectFilterDeliveryOptionsFragment with its branch 33 (FilterDeliveryOptionsFactory): the view
 * model starts with the arguments' options and selection.
 */
fun injectFilterDeliveryOptions(fragment: FilterDeliveryOptionsFragment) {
    fragment.viewModelFactory = object : FilterDeliveryOptionsViewModel.Factory {
        override fun create(args: FilterDeliveryOptionsArguments) =
            FilterDeliveryOptionsViewModel(FilterDeliveryOptionsViewState(args.deliveryOptions, args.selectedDeliveryOption))
    }
}
