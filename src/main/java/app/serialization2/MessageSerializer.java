/*
 * List view holder for OfferViewAction.ReloadAction items, plus a shared factory that ties it to
 * the SummaryViewHolderFactoryKt factory function.
 */
package app.serialization2;

import alloffers.toolbar.OfferViewAction;
import app.binding.ViewBinding;
import app.function.Function2;
import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

public final class MessageSerializer extends BindingViewHolder {

    /**
     * Expects an OfferViewAction.ReloadAction; any other ListItem makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void bind(ListItem listItem) {
        OfferViewAction.ReloadAction binder = (OfferViewAction.ReloadAction) listItem;
    }

    public MessageSerializer(ViewBinding type) {
        super(type);
    }

    public final static class MessageDescriptor extends TypedListViewHolderFactory<OfferViewAction.ReloadAction> {

        /**
         * The single shared factory passes this class, the summary factory function, two null
         * functions and 60 to the superclass.
         */
        public static final MessageDescriptor INSTANCE = new MessageDescriptor(MessageSerializer.class, SummaryViewHolderFactoryKt.getSummaryViewHolderFactory(), null, null, 60);

        public MessageDescriptor(Class cls, Function2 function2, Function2 function22, Function2 function23, int i2) {
            super(cls, function2, function22, function23, i2);
        }
    }
}
