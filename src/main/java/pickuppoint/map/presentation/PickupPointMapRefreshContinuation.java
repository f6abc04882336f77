/*
 * Suspend lambda that restores the pickup-point map from a PickupPointMapViewState. It first moves
 * the camera back to the saved bounds and zoom. Then, if a point is selected, it passes a
 * selection continuation for that point to launchWithState in the view model's scope. invoke
 * builds a fresh copy holding the state, and the body finishes without suspending, returning Unit.
 */
package pickuppoint.map.presentation;

import app.core.tracking.TaskScope;
import app.ui.text.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import mapcomponent.LatLngBounds2;

import pickuppoint.model.PickupPoint;

import brironor.ReduxViewModel.DispatchLambda;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.model.PickupPointMapViewModel$refresh$1", f = "PickupPointMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class PickupPointMapRefreshContinuation extends SuspendLambda implements Function2 {
    public Object state;
    public final PickupPointMapViewModel viewModel;

    // Arity 2 counts the state argument plus the completion continuation.
    public PickupPointMapRefreshContinuation(PickupPointMapViewModel viewModel, Continuation<? super PickupPointMapRefreshContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object uncastedState, Continuation<?> completion) {
        PickupPointMapRefreshContinuation cont = new PickupPointMapRefreshContinuation(this.viewModel, (Continuation) completion);
        cont.state = uncastedState;
        return (Continuation<Unit>) (Continuation) cont;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PickupPointMapViewState state = (PickupPointMapViewState)p1;
        // The first argument is cast to PickupPointMapViewState, so any other type fails with
        // ClassCastException before the body runs.
        return ((PickupPointMapRefreshContinuation)this.create(state, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PickupPointMapViewState current;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here; otherwise the body runs straight through.
        ResultKt.throwOnFailure(obj);
        current = (PickupPointMapViewState) this.state;
        LatLngBounds2 currentMapBounds = current.currentMapBounds;
        PickupPointMapViewModel viewModel = this.viewModel;
        // With no saved bounds the camera stays where it is, and the saved zoom is not applied
        // either.
        if (currentMapBounds != null) {
            viewModel.moveCameraToBounds(currentMapBounds, current.currentZoom);
        }

        PickupPoint pickupPoint = current.selectedPickupPoint;
        // With no selected point, the work stops after the camera step.
        if (pickupPoint != null) {
            TaskScope viewModelScope = CommonUtils.getViewModelScope(viewModel);

            // The selected point is bound into the continuation when it is created, so later state
            // changes do not alter which point it selects.
            PickupPointSelectionContinuation receiver = new PickupPointSelectionContinuation(viewModel, pickupPoint, null);
            viewModel.launchWithState(viewModelScope, new DispatchLambda(viewModelScope, receiver));
        }

        return Unit.INSTANCE;
    }
}
