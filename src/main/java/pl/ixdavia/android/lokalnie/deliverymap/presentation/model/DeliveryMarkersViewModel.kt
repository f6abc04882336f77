package pl.ixdavia.android.lokalnie.deliverymap.presentation.model

import viewmodel.BaseViewModel
import deliverymarkers.DeliveryMarkersAction
import deliverymarkers.DeliveryMarkersState

/**
 * A view model that uses BaseViewModel with DeliveryMarkersState and DeliveryMarkersAction,
 * starting from a default DeliveryMarkersState.
 */
class DeliveryMarkersViewModel : BaseViewModel<DeliveryMarkersState, DeliveryMarkersAction>(DeliveryMarkersState())
