package draft.repository;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * An empty write transaction on the drafts database: it returns once the writes queued before it
 * are committed.
 */
public final class TransactionCallable implements Callable<Unit> {
    public final RoomDraftRepository owner;

    public TransactionCallable(RoomDraftRepository repository) {
        this.owner = repository;
    }

    @Override
    public Unit call() {
        this.owner.database.beginTransaction();
        try {
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
