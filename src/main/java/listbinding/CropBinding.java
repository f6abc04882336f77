/*
 * View holder for carousel loading items: bind only casts the item to CarouselItem.LoadingItem and
 * updates no views. The nested factory passes its class, three Function2 callbacks and an int
 * straight to a TypedListViewHolderFactory typed to LoadingItem.
 */
package listbinding;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;
import carousels.CarouselItem;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBinding;

public final class CropBinding extends BindingViewHolder {
    @Override // app.list.BindingViewHolder
    public final void bind(ListItem listItem) {
        // Any other ListItem type fails here with a ClassCastException.
        CarouselItem.LoadingItem loadingItem = (CarouselItem.LoadingItem) listItem;
    }

    public CropBinding(ViewBinding viewHolderFactory) {
        super(viewHolderFactory);
    }

    public static final class CropBindingFactory extends TypedListViewHolderFactory<CarouselItem.LoadingItem> {
        public CropBindingFactory(Class cls, Function2 function2, Function2 function22, Function2 function23, int i) {
            super(cls, function2, function22, function23, i);
        }
    }
}
