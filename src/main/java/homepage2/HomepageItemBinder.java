/*
 * Homepage list row for HomepageItem.PlaceholderItem that binds no data, plus a factory built once
 * as a shared static instance.
 */
package homepage2;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

import kotlin.jvm.functions.Function2;

import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem;

public final class HomepageItemBinder extends BindingViewHolder {

    public static final class HomepageItemFactory extends TypedListViewHolderFactory<HomepageItem.PlaceholderItem> {
        /**
         * Passes the holder class, LinearHolderFactory.instance as the same-item check, null for
         * content equality and change payload, and 60 as flags, all unchanged to the superclass.
         */
        public static final HomepageItemFactory instance = new HomepageItemFactory(HomepageItemBinder.class,
                LinearHolderFactory.instance, null, null, 60);

        /**
         * Passes its arguments to TypedListViewHolderFactory without changing them.
         */
        public HomepageItemFactory(Class itemClass, Function2 areItemsTheSame, Function2 areContentsTheSame,
                                   Function2 changePayload, int flags) {
            super(itemClass, areItemsTheSame, areContentsTheSame, changePayload, flags);
        }
    }

    // Nothing to bind; the cast only checks the item type.
    @Override
    public final void bind(ListItem listItem) {
        // Anything other than a PlaceholderItem throws ClassCastException.
        HomepageItem.PlaceholderItem item = (HomepageItem.PlaceholderItem) listItem;
    }

    public HomepageItemBinder(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }
}
