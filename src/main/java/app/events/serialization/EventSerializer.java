/*
 * List view holder bound through ItemBinding for ParameterSelection.Unselected items, together
 * with its factory descriptor. The Descriptor singleton registers the holder class, uses
 * UnselectedItemsComparator as the item-identity check, passes null for the contents and payload
 * callbacks, and gives 60 as the priority.
 */
package app.events.serialization;

import app.extended.parameters.ParameterSelection;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

import binding.ItemBinding;

import kotlin.jvm.functions.Function2;

public final class EventSerializer extends BindingViewHolder {

    public EventSerializer(ItemBinding config) {
        super(config);
    }

    public static final class Descriptor extends TypedListViewHolderFactory<ParameterSelection.Unselected> {
        public static final Descriptor INSTANCE = new Descriptor(EventSerializer.class, UnselectedItemsComparator.INSTANCE, null, null, 60);

        public Descriptor(Class itemClass, Function2 areItemsTheSame, Function2 areContentsTheSame, Function2 changePayload, int priority) {
            super(itemClass, areItemsTheSame, areContentsTheSame, changePayload, priority);
        }
    }

    @Override
    public void bind(ListItem item) {
        // The cast throws ClassCastException if the list hands this holder any other item type.
        ParameterSelection.Unselected unselected = (ParameterSelection.Unselected) item;
    }
}
