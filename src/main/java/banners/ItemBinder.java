/*
 * Banner list row for BannerItem.EmptyItem that binds no data; its nested factory passes its item
 * class, diff callbacks and flags unchanged to TypedListViewHolderFactory.
 */
package banners;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

import banners.ui.BannerItem;

import kotlin.jvm.functions.Function2;

public final class ItemBinder extends BindingViewHolder {

    public static final class ItemBinderFactory extends TypedListViewHolderFactory<BannerItem.EmptyItem> {
        /**
         * All five arguments go to the superclass as given; the shown code never builds this
         * factory.
         */
        public ItemBinderFactory(Class itemClass, Function2 areItemsTheSame, Function2 areContentsTheSame,
                                 Function2 changePayload, int flags) {
            super(itemClass, areItemsTheSame, areContentsTheSame, changePayload, flags);
        }
    }

    // Nothing to bind; the cast only checks the item type.
    @Override
    public final void bind(ListItem listItem) {
        // Anything other than an EmptyItem throws ClassCastException here.
        BannerItem.EmptyItem item = (BannerItem.EmptyItem) listItem;
    }

    public ItemBinder(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }
}
