package draft.repository;

import draft.DraftEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one draft in a transaction: the row with its id is updated, or inserted when there is none.
 */
public final class UpsertDraftCallable implements Callable<Unit> {
    public final RoomDraftRepository owner;
    public final DraftEntity draftEntity;

    public UpsertDraftCallable(RoomDraftRepository repository, DraftEntity draftEntity) {
        this.owner = repository;
        this.draftEntity = draftEntity;
    }

    @Override
    public Unit call() {
        this.owner.database.beginTransaction();
        try {
            if (this.owner.updateAdapter.handle(this.draftEntity) == 0) {
                this.owner.insertAdapter.insert(this.draftEntity);
            }
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
