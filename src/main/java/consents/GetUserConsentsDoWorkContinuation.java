package consents;

import java.util.List;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.core.consents.domain.GetUserConsentsUseCase", f = "GetUserConsentsUseCase.kt", l = {22,
        23, 24}, m = "doWork")
public final class GetUserConsentsDoWorkContinuation extends ContinuationImpl {
    public List consents;
    public GetUserConsentsUseCase currentUseCase;
    public final GetUserConsentsUseCase useCase;
    public Object resultValue;
    public int stateLabel;

    public GetUserConsentsDoWorkContinuation(GetUserConsentsUseCase useCase, Continuation<? super GetUserConsentsDoWorkContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result must be stored before the call, because this continuation is the only
        // argument besides the Unit params and the only way the result reaches the method.
        this.resultValue = obj;
        // The top bit is a flag that keeps the label bits; label 2 becomes 0x80000002.
        this.stateLabel |= 0x80000000;
        return this.useCase.doWork(kotlin.Unit.INSTANCE, this);
    }
}
