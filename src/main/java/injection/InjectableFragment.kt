package injection

import login.InjectingFragment
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.FilterDeliveryOptionsFragment

/**
 * Hilt-style base of the delivery-option filter (FilterDeliveryOptionsFragment makes its own view): wraps the context
 * for the fragment component and injects the fragment once on attach through its injector.
 */
abstract class InjectableFragment : InjectingFragment(0) {

    override fun injectInto(component: Any) {
        (component as FilterDeliveryOptionsInjector).injectFilterDeliveryOptionsFragment(this as FilterDeliveryOptionsFragment)
    }
}

/** The fragment component's injector of the delivery-option filter (FeatureComponent.injectFilterDeliveryOptionsFragment). */
interface FilterDeliveryOptionsInjector {
    fun injectFilterDeliveryOptionsFragment(filterDeliveryOptionsFragment: FilterDeliveryOptionsFragment)
}
