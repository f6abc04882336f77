/*
 * Continuation for the suspending getSmartData of GetSellingDataUseCase. It keeps a saved local,
 * the last result and the resume label. When resumed, it stores the result and calls getSmartData
 * again with itself, so that call continues from the saved state.
 */
package app.selling.domain;

import kotlin.coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

import coroutineimpl.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.selling.domain.usecase.GetSellingDataUseCase",
               f = "GetSellingDataUseCase.kt",
               l = {35, 37},
               m = "getSmartData")
public final class GetSmartDataContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final GetSellingDataUseCase this$0;

    // Binds to the use case whose getSmartData is resumed, and to the caller's continuation.
    public GetSmartDataContinuation(GetSellingDataUseCase getSellingDataUseCase, Continuation<? super GetSmartDataContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = getSellingDataUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the following call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return GetSellingDataUseCase.getSmartData(this.this$0, false, this);
    }
}
