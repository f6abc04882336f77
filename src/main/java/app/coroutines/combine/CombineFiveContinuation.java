/*
 * Wraps five values and a continuation into a suspend lambda whose result is a single Quintuple.
 * invoke makes a fresh instance for each call, stores the five arguments in its fields and runs
 * invokeSuspend at once. That body never suspends, so the caller gets the tuple directly rather
 * than a suspension marker.
 */
package app.coroutines.combine;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function6;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.core.coroutines.extensions.CombineExtKt$combine$4", f = "combineExt.kt", l = {}, m = "invokeSuspend")
public final class CombineFiveContinuation extends SuspendLambda implements Function6 {
    // Filled by invoke just before invokeSuspend reads them; each field holds one argument, in the
    // order the arguments were passed.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    // Arity 6 counts the five values plus the completion continuation that invoke receives last.
    public CombineFiveContinuation(Continuation<? super CombineFiveContinuation> completion) {
        super(6, (Continuation)completion);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object completion) {
        // A new instance per call means two overlapping invocations never share the five fields.
        CombineFiveContinuation continuation = new CombineFiveContinuation((Continuation)completion);
        continuation.first = first;
        continuation.second = second;
        continuation.third = third;
        continuation.fourth = fourth;
        continuation.fifth = fifth;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here; otherwise the body runs straight through.
        ResultKt.throwOnFailure(result);
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        return new Quintuple<>(first, second, third, fourth, fifth);
    }
}
