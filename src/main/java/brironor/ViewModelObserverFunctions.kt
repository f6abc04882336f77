/*
 * Gives the fragment-side observers of ReduxViewModel top-level forms that take the fragment as
 * their first argument, for callers that cannot use extension syntax, under the JVM class name
 * ViewModelObserverFunctions.
 */
@file:JvmName("ViewModelObserverFunctions")

package brironor

import androidx.fragment.app.Fragment
import app.core.flow.AccountChooserMarker

/** The function forms, fragment first, of [Fragment.observeEffectsOnFragment] / [Fragment.observeStateOnFragment]. */
fun <State, Effects : AccountChooserMarker> observeEffectsOnFragment(
    fragment: Fragment,
    viewModel: ReduxViewModel<State, Effects>,
    action: (Effects) -> Unit
) = fragment.observeEffectsOnFragment(viewModel, action)

/**
 * Returns whatever the extension returns, so both call styles behave the same.
 */
fun <State, Effects : AccountChooserMarker> observeStateOnFragment(
    fragment: Fragment,
    viewModel: ReduxViewModel<State, Effects>,
    action: (State) -> Unit
) = fragment.observeStateOnFragment(viewModel, action)
