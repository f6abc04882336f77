/*
 * List view holder for OfferViewAction.EmptyAction items, plus a shared factory that ties it to
 * the DetailsViewHolderFactoryKt factory function.
 */
package app.serialization2;

import alloffers.toolbar.OfferViewAction;
import app.binding.ViewBinding;
import app.function.Function2;
import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

public final class EventSerializer extends BindingViewHolder {

    /**
     * Expects an OfferViewAction.EmptyAction; any other ListItem makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void bind(ListItem listItem) {
        OfferViewAction.EmptyAction binder = (OfferViewAction.EmptyAction) listItem;
    }

    public EventSerializer(ViewBinding type) {
        super(type);
    }

    public static final class EventDescriptor extends TypedListViewHolderFactory<OfferViewAction.EmptyAction> {

        /**
         * The single shared factory passes this class, the details factory function, two null
         * functions and 60 to the superclass.
         */
        public static final EventDescriptor INSTANCE = new EventDescriptor(EventSerializer.class, DetailsViewHolderFactoryKt.getDetailsViewHolderFactory(), null, null, 60);

        public EventDescriptor(Class cls, Function2 function2, Function2 function22, Function2 function23, int i2) {
            super(cls, function2, function22, function23, i2);
        }
    }
}
