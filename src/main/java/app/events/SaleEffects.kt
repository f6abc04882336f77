/*
 * Starts an effect loop in viewModelScope with state Unit, wiring SaleEffectsLambda's shared
 * instance through launchSetEffect.
 */
package app.events

import androidx.lifecycle.viewModelScope
import brironor.ReduxViewModel

class SaleEffects : ReduxViewModel<Unit,EventResult>( Unit ) {
    init {
        launchSetEffect(
            viewModelScope,
            SaleEffectsLambda.instance,
        )
    }
}
