package Ab;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * androidx.room.CoroutinesRoom under the name R8 gave it in the decompiled DAOs: k = createFlow,
 * r = execute in a transaction (writes), q = execute with a cancellation signal (reads).
 */
public final class a_2 {
    private a_2() {
    }

    public static <R> Flow<R> k(RoomDatabase database, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    public static <R> Object r(RoomDatabase database, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    public static <R> Object q(RoomDatabase database, CancellationSignal cancellationSignal, Callable<R> callable,
            Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }
}
