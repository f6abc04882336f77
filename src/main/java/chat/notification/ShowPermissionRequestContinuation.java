/*
 * Continuation object for a suspending checker call. When resumed, it stores the incoming value,
 * sets the sign bit of label and calls the checker's invoke again, passing itself as the argument.
 */
package chat.notification;

import continuations.DebugInfo;
import continuations.ResumableImpl;

import coroutines.Resumable;

/* compiled from: ShowNotificationPermissionRequestUseCase.kt */
@DebugInfo(c = "pl.ixdavia.android.lokalnie.core.push.domain.usecase.ShowNotificationPermissionRequestUseCase", f = "ShowNotificationPermissionRequestUseCase.kt", l = {14, 15}, m = "doWork")
public final class ShowPermissionRequestContinuation extends ResumableImpl {
    public Object result;
    public final NotificationPermissionChecker useCase;
    public int label;
    public boolean permissionGranted;
    public NotificationPermissionChecker capturedUseCase;

    public ShowPermissionRequestContinuation(NotificationPermissionChecker checker, Resumable<? super ShowPermissionRequestContinuation> continuation) {
        super(continuation);
        this.useCase = checker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The OR leaves the lower bits of label intact and changes only the sign bit; for example,
        // 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(this);
    }
}
