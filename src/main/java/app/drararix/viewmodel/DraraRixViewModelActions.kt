/*
 * Extension functions that turn each user action of the conditions-of-sale step into a coroutine
 * on the view model. Most go through launchWithState, whose block receives a state and applies an
 * action object or a view-model method to it. Effect-only clicks go through launchSetEffect with
 * an effect builder instead. The fetch, offer-type click and validation launch straight in
 * viewModelScope and get no state.
 */
package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope
import app.conditions.LocationEntry
import app.delivery.DeliveryMethodItem
import java.math.BigDecimal
import kotlinx.coroutines.launch

// The step's user actions, in the forms the fragment, its dialogs and composables call them.
fun DraraRixViewModel.fetchAndSync() = viewModelScope.launch { tryToFetchAndSync() }
fun DraraRixViewModel.updatePrice(price: BigDecimal?) = launchWithState { UpdatePriceAction(this, price)(it) }
/**
 * This is the unconfirmed path; updateQuantity below is the one the confirmation dialog calls.
 */
fun DraraRixViewModel.updateQuantityIfPossible(quantity: Int) = launchWithState { UpdateQuantityIfPossibleContinuation(quantity, this).invoke(it) }
// Confirmed in QuantityChangeConfirmationDialog: applied even when it turns price negotiation off.
fun DraraRixViewModel.updateQuantity(quantity: Int) = launchWithState { UpdateQuantityContinuation(quantity, this).invoke(it) }
fun DraraRixViewModel.switchPriceNegotiable() = launchWithState { UpdatePriceNegotiableAction(this)(it) }
/**
 * These three pass the state to the view model's own update methods rather than to an action
 * object.
 */
fun DraraRixViewModel.updateLocation(locationId: String) = launchWithState { updateLocation(it, locationId) }
fun DraraRixViewModel.updatePhoneNumber(phoneNumber: String) = launchWithState { updatePhoneNumber(it, phoneNumber) }
fun DraraRixViewModel.updateEmail(email: String) = launchWithState { updateEmail(it, email) }
fun DraraRixViewModel.updateSimilarOffersRecommendation(recommendation: Boolean?) =
    launchWithState { UpdateSimilarOffersContinuation(this, recommendation).invoke(it) }
/**
 * A click goes through tryToSelectOfferType without a state, while selectOfferType below applies
 * the choice directly with the state.
 */
fun DraraRixViewModel.onOfferTypeClick(offerTypeId: String) = viewModelScope.launch { tryToSelectOfferType(offerTypeId) }
fun DraraRixViewModel.selectOfferType(offerTypeId: String) = launchWithState { SelectOfferTypeAction(offerTypeId, this)(it) }
fun DraraRixViewModel.insertCreatedLocation(location: LocationEntry) = launchWithState { InsertCreatedLocationAction(location, this)(it) }
/**
 * A single facilitated option is wrapped as a one-item list within its parcel group; the
 * non-facilitated options below pass null as the group id.
 */
fun DraraRixViewModel.updateDeliveryOption(item: DeliveryMethodItem, parcelGroupId: String) =
    launchWithState { updateDeliveryOptions(it, parcelGroupId, listOf(item)) }
fun DraraRixViewModel.updateNonFacilitatedDeliveryOptions(items: List<DeliveryMethodItem>) = launchWithState { updateDeliveryOptions(it, null, items) }
/**
 * The next two only build an effect and change no state.
 */
fun DraraRixViewModel.onNonFacilitatedDeliveryOptionsClick() = launchSetEffect(reducer = ShowDetailsEffect)
fun DraraRixViewModel.onUrlClick(url: String) = launchSetEffect(reducer = ShowStringEffect(url))
/**
 * tryEmit does not suspend, so no coroutine is launched here.
 */
fun DraraRixViewModel.onAboutDeliveryClick() { aboutDeliveryClicks.tryEmit(Unit) }
fun DraraRixViewModel.validateStep() = viewModelScope.launch { ValidateStepContinuation(this@validateStep).invoke() }
