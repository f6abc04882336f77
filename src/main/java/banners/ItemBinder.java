package banners;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

import banners.ui.BannerItem;

import pa.p_2;

public final class ItemBinder extends BindingViewHolder {

    /**
     * Factory for BannerItem.EmptyItem rows that passes all its callbacks and flags to the
     * superclass unchanged.
     */
    public static final class ItemBinderFactory extends TypedListViewHolderFactory<BannerItem.EmptyItem> {
        public ItemBinderFactory(Class itemClass, p_2 areItemsTheSame, p_2 areContentsTheSame,
                                 p_2 changePayload, int flags) {
            super(itemClass, areItemsTheSame, areContentsTheSame, changePayload, flags);
        }
    }

    // Nothing to bind; the cast only checks the item type.
    @Override
    public final void bind(ListItem listItem) {
        // An item of any other type throws ClassCastException here.
        BannerItem.EmptyItem item = (BannerItem.EmptyItem) listItem;
    }

    public ItemBinder(t2.a_2 binding) {
        super(binding);
    }
}
