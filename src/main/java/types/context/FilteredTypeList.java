/*
 * Growable list of OfferProductSelection values that also serves as an OfferProductItem. Its
 * Object-taking lookups and remove answer not-found at once for values of any other type.
 */
package types.context;

import java.util.ArrayList;

public final class FilteredTypeList extends ArrayList<OfferProductSelection> implements OfferProductItem {
    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even if a null was added; indexOf,
        // lastIndexOf and remove behave the same way.
        if ((obj instanceof OfferProductSelection)) {
            return super.contains((OfferProductSelection) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if ((obj instanceof OfferProductSelection)) {
            return super.indexOf((OfferProductSelection) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if ((obj instanceof OfferProductSelection)) {
            return super.lastIndexOf((OfferProductSelection) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if ((obj instanceof OfferProductSelection)) {
            return super.remove((OfferProductSelection) obj);
        }
        return false;
    }

    public FilteredTypeList(int initialCapacity) {
        super(initialCapacity);
    }
}
