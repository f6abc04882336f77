package app.sorting;

import android.view.View;

import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment;

import reflect.DelegatedProperty;

/**
 * Has no fields, so one instance can serve any number of views.
 */
public final class SortingFragmentClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Only reads the fragment's delegated property table; the click has no other effect.
        DelegatedProperty<Object>[] properties = SortingFragment.$$delegatedProperties;
    }
}
