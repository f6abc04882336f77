/*
 * Holds one shared anonymous subclass typed with OfferProductItem, so its type argument stays
 * readable at runtime.
 */
package typetoken;

import offer.OfferProductItem;

public final class TypeHolder {
    public static final kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<OfferProductItem> typeToken =
        new kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<OfferProductItem>() {};
}
