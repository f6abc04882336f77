package draft.repository;

import androidx.room.RoomSQLiteQuery;

/**
 * The query behind observeTemporaryDrafts (the draft of an edited offer); read as ObserveDraftsQuery.
 */
public final class ObserveTemporaryDraftsQuery extends ObserveDraftsQuery {
    public ObserveTemporaryDraftsQuery(RoomDraftRepository repository, RoomSQLiteQuery roomSQLiteQuery) {
        super(repository, roomSQLiteQuery);
    }
}
