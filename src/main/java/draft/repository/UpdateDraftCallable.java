package draft.repository;

import draft.DraftEntity;

import java.util.concurrent.Callable;

/**
 * UPDATE OR REPLACE of one draft by id in a transaction; the result is the number of rows changed
 * (0 when no row has the id).
 */
public final class UpdateDraftCallable implements Callable<Integer> {
    public final RoomDraftRepository owner;
    public final DraftEntity draftEntity;

    public UpdateDraftCallable(RoomDraftRepository repository, DraftEntity draftEntity) {
        this.owner = repository;
        this.draftEntity = draftEntity;
    }

    @Override
    public Integer call() {
        this.owner.database.beginTransaction();
        try {
            int changed = this.owner.updateAdapter.handle(this.draftEntity);
            this.owner.database.setTransactionSuccessful();
            return changed;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
