/*
 * Adapts a suspending use case whose result is Unit to an untyped invoke call and to a lazy flow.
 */
package app.core.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendUseCase<Params> extends app.core.usecase.SuspendUseCase<Params, Unit> {

    public final Object invoke(Continuation continuation, Object params) {
        Object ret = execute((Params) params, continuation);
        // The coroutine suspension marker is passed through unchanged so the caller suspends; any
        // completed result is replaced by Unit.INSTANCE.
        if (ret == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a lazy flow that runs the use case with error handling.
     */
    public static Flow asFlow(SuspendUseCase suspendUseCase, Object extra) {
        return UseCaseFlowsKt.asFlow(suspendUseCase, extra);
    }

    /**
     * Five minutes expressed in milliseconds, that is 300000.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5);
}
