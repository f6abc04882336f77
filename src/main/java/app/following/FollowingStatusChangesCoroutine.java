/*
 * A Kotlin suspend lambda of two arguments that takes a list and hands the same list back
 * unchanged. invoke builds a fresh instance through create, which stores the list in the list
 * field, and then runs invokeSuspend on that instance with Unit. invokeSuspend rethrows a failed
 * result and otherwise returns the stored list at once.
 */
package app.following;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.listing.core.following.domain.usecase.FollowingStatusChangesUseCase$execute$1", f = "FollowingStatusChangesUseCase.kt", l = {}, m = "invokeSuspend")
public final class FollowingStatusChangesCoroutine extends SuspendLambda implements Function2 {
    public Object list;

    // Always throws.
    public FollowingStatusChangesCoroutine() {
        super(0, null);
        throw null;
    }

    public FollowingStatusChangesCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Arity 2 matches the Function2 shape, and a new instance per call keeps each call's list
        // out of this instance's field.
        FollowingStatusChangesCoroutine subscribeOn = new FollowingStatusChangesCoroutine(2, completion);
        subscribeOn.list = value;
        return (Continuation<Unit>) (Continuation) subscribeOn;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FollowingStatusChangesCoroutine) (Object) create((List) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the list is returned; the suspended marker read above
        // is never returned, so the lambda never suspends.
        ResultKt.throwOnFailure(result);
        return (List) this.list;
    }
}
