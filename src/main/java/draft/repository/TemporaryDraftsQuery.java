package draft.repository;

import androidx.room.RoomSQLiteQuery;

import draft.DraftEntity;

import java.util.concurrent.Callable;

/**
 * The one-shot read of the temporary draft: the first matching row or null, as DraftsQuery reads it.
 */
public final class TemporaryDraftsQuery implements Callable<DraftEntity> {
    public final DraftsQuery query;

    public TemporaryDraftsQuery(RoomDraftRepository repository, RoomSQLiteQuery roomSQLiteQuery) {
        this.query = new DraftsQuery(repository, roomSQLiteQuery);
    }

    @Override
    public DraftEntity call() throws Exception {
        return (DraftEntity) this.query.call();
    }
}
