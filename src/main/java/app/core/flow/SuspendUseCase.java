package app.core.flow;

import kotlin.coroutines.Continuation;

import flow.Flow2;
import flow.LambdaFlow;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.Unit;

public abstract class SuspendUseCase<Params> {

    public abstract Object execute(Continuation continuation, Object params);

    /**
     * Passes suspension through unchanged; any completed result is dropped and Unit returned.
     */
    public final Object invoke(Continuation continuation, Object params) {
        Object ret = execute(continuation, params);
        if (ret == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a lazy flow that runs the use case with the TIMEOUT_MILLIS limit and error handling.
     */
    public static Flow2 asFlow(SuspendUseCase suspendUseCase, Object extra) {
        UseCaseInvokeContinuation next = new UseCaseInvokeContinuation(
                TIMEOUT_MILLIS, suspendUseCase, extra, null);
        LambdaFlow t = new LambdaFlow<>(next);
        UseCaseErrorHandler throwable = new UseCaseErrorHandler(3, null);
        Flow2 e = new Flow2(t, throwable);
        return e;
    }

    /**
     * 5 minutes, which is 300000 ms.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5);
}
