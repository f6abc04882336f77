/*
 * Holds the suspended state of FiltersViewModel.setSuccessState between suspension points. It has
 * slots typed for a view model, a BasicFilters, a List and a ParametersInput, plus result for the
 * resumed value and label for the resume point.
 */
package app.filters.listing;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.filters.presentation.model.FiltersViewModel", f = "FiltersViewModel.kt", l = {91, 92}, m = "setSuccessState")
public final class SetSuccessStateContinuation extends ContinuationImpl {
    public FiltersViewModel viewModelRef;
    public BasicFilters successState;
    public List items;
    public ParametersInput filters;
    public Object result;
    public final FiltersViewModel viewModel;
    public int label;

    public SetSuccessStateContinuation(FiltersViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and calls setSuccessState again with null for all three data
        // arguments, so the slots saved in this object supply them.
        this.label |= Integer.MIN_VALUE;
        return FiltersViewModel.setSuccessState(this.viewModel, null, null, null, this);
    }
}
