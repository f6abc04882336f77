package app.drararix.viewmodel

import app.delivery.DeliveryOptionsAction
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

// The function shapes the conditions-of-sale step's reducers, actions and effects implement
// (the Redux view model's state, dispatch and effect lambdas).

/** Rebuilds the step state from the draft a draft change returned. */
internal typealias DraraRixReducer = (DraraRixViewState, Draft) -> DraraRixViewState

/** A block dispatched with the current state (ReduxViewModel.dispatch). */
internal typealias ReduxViewModelDraftAction<S> = suspend (S) -> Unit

/** Builds a one-off effect from the current state (ReduxViewModel.launchSetEffect). */
internal typealias ReduxViewModelEffect<S> = (S) -> DeliveryOptionsAction

/** The step's effects under the name its validation and quantity code gives them. */
internal typealias DraraRixAction = DeliveryOptionsAction
