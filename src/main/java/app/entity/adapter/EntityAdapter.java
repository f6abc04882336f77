/*
 * Adapts a list row to a view holder for `SearchEffect.Idle` items, with a nested descriptor that
 * registers this holder class with its factories and view type.
 */
package app.entity.adapter;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;
import locationsearch.SearchEffect;

import kotlin.jvm.functions.Function2;

/**
 * `bind` requires the item to be a `SearchEffect.Idle`; any other `ListItem` throws
 * `ClassCastException` at the cast.
 */
public final class EntityAdapter extends BindingViewHolder {
    @Override
    public final void bind(ListItem listItem) {
        // Nothing is bound; the item is only cast to its expected type.
        SearchEffect.Idle item = (SearchEffect.Idle) listItem;
    }

    public EntityAdapter(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }

    public static final class Descriptor extends TypedListViewHolderFactory<SearchEffect.Idle> {
        /**
         * Shared descriptor with `CardViewHolderFactory.INSTANCE` as the only non-null factory and
         * view type 60.
         */
        public static final Descriptor DESCRIPTOR = new Descriptor(EntityAdapter.class, CardViewHolderFactory.INSTANCE, null, null, 60);

        public Descriptor(Class viewHolderClass, Function2 primaryFactory, Function2 secondaryFactory, Function2 tertiaryFactory, int viewType) {
            super(viewHolderClass, primaryFactory, secondaryFactory, tertiaryFactory, viewType);
        }
    }
}
