/*
 * Continuation state for SellingViewModel's suspending getOrderDetailsUrl. It keeps the string
 * argument in L$0, the resumed value in result and the resume point in label. On resume,
 * invokeSuspend stores the value, sets the top bit of label and calls buildTransactionUrl again,
 * passing itself.
 */
package orders.list;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.selling.presentation.model.SellingViewModel", f = "SellingViewModel.kt", l = {130}, m = "getOrderDetailsUrl")
public final class GetOrderDetailsUrlContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public final SellingViewModel this$0;
    public int label;

    public GetOrderDetailsUrlContinuation(SellingViewModel sellingViewModel, Continuation<? super GetOrderDetailsUrlContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = sellingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label. For
        // example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildTransactionUrl(this.L$0, this);
    }
}
