/*
 * Specializes j for search, typed by SearchState and SearchAction.
 */
package pl.ixdavia.android.lokalnie.search.presentation.model;

import e.a.a.a.i.g.d.j;
import e.a.a.a.t1.a.h.SearchAction;
import e.a.a.a.t1.a.h.SearchState;

public final class SearchViewModel extends j<SearchState, SearchAction> {
    public SearchViewModel() {
        // Each instance hands j its own newly built SearchState.
        super(new SearchState());
    }
}
