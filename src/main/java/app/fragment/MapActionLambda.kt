/*
 * Runs one of six parameterless actions chosen by caseIndex, casting the untyped receiver to the
 * fragment, activity or other owner that case needs. Most cases start view model work inside
 * viewModelScope and return Unit. Case 1 instead returns an Annotations value built from the
 * module's built-ins, and case 2 returns a Boolean. Any index above 4 reaches the address search
 * case.
 */
package app.fragment

import addressmap.AddressMapAction
import addresssearch.AddressSearchViewModel
import androidx.lifecycle.viewModelScope
import annotations.AnnotationNames
import annotations.Annotations
import annotations.AnnotationsImpl
import annotations.ArrayTypeLambda
import annotations.BuiltInAnnotation
import builtins.BuiltInNames
import collections.Lists
import constants.AnnotationValue
import constants.ArrayValue
import constants.EnumValue
import constants.StringValue
import coroutines.Launcher
import jvmbuiltins.BuiltInsCustomizer
import kotlin.jvm.internal.Lambda
import names.ClassId
import names.Name
import app.hilt.ui.OffersFragment
import offerstate.OfferActions
import pickupmap.PickupMapAction
import pl.ixdavia.android.lokalnie.form.map.presentation.AddressMapActivity
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.AddressSearchFragment
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import popup.PopupLayout
import shared.SharedActionLambda

// Parameterless action whose behaviour is selected by caseIndex.
class MapActionLambda(
    val receiver: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = (receiver as PickupPointMapFragment).viewModel
                val scope = viewModel.viewModelScope
                val action = PickupMapAction(viewModel, null)
                // The action runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.launchWithState(scope, AddressSearchViewModel.LaunchInScope(scope, action))
                Unit
            }

            1 -> {
                val state = (receiver as BuiltInsCustomizer).module.builtIns
                // Deprecation annotation with WARNING level for members that are not fully supported.
                val replaceWith = BuiltInAnnotation(
                    state,
                    BuiltInNames.FqNames.replaceWith,
                    mapOf(
                        AnnotationNames.EXPRESSION to StringValue(""),
                        AnnotationNames.IMPORTS to ArrayValue(emptyList(), ArrayTypeLambda(state, 0)),
                    ),
                )
                // The replaceWith annotation is nested inside this one as an AnnotationValue, and
                // the level is given as the WARNING entry of the deprecation level enum.
                val deprecated = BuiltInAnnotation(
                    state,
                    BuiltInNames.FqNames.deprecated,
                    mapOf(
                        AnnotationNames.MESSAGE to StringValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version"),
                        AnnotationNames.REPLACE_WITH to AnnotationValue(replaceWith),
                        AnnotationNames.LEVEL to EnumValue(
                            ClassId.topLevel(BuiltInNames.FqNames.deprecationLevel),
                            Name.identifier("WARNING"),
                        ),
                    ),
                )
                // The list becomes an AnnotationsImpl, and Annotations.EMPTY is returned only for
                // an empty list.
                val actions = Lists.of(deprecated)
                if (actions.isEmpty()) {
                    Annotations.EMPTY
                } else {
                    AnnotationsImpl(actions)
                }
            }

            2 -> {
                val x = receiver as PopupLayout
                // True only once both the parent layout coordinates and the content size are
                // known. Because && short-circuits, the size is not read when the coordinates are
                // null.
                PopupLayout.parentLayoutCoordinatesOf(x) != null && x.popupContentSize != null
            }

            3 -> {
                val viewModel = (receiver as AddressMapActivity).viewModel
                // Unlike case 0, this goes through Launcher.launch directly instead of
                // launchWithState.
                Launcher.launch(viewModel.viewModelScope, null, null, AddressMapAction(viewModel, null), 3)
                Unit
            }

            4 -> {
                OfferActions.reload((receiver as OffersFragment).offersViewModel)
                Unit
            }

            else -> {
                val viewModel = (receiver as AddressSearchFragment).viewModel
                // Same launchWithState path as case 0, with the work given as SharedActionLambda
                // case 6 on this view model.
                viewModel.launchWithState(viewModel.viewModelScope, SharedActionLambda(viewModel, 6))
                Unit
            }
        }
    }
}
