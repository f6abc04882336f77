package chat.mapper;

import app.chat.model.DeliveryOption;
import app.chat.model.DeliveryOptionSection;
import app.chat.model.DeliveryOptions;

import app.graphql.adapters3.DeliveryOptionData;
import app.graphql.adapters3.DeliveryOptionFragment;

import collections.CollectionUtils;

import price.PriceConversionKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

/**
 * Maps GraphQL delivery options onto chat model objects.
 */
public final class OfferMapper {
    public DeliveryOption toOffer(DeliveryOptionFragment data) {
        String id = data.id.toString();
        BigDecimal hundred = PriceConversionKt.HUNDRED;
        BigDecimal price = PriceConversionKt.fromCents(data.price);
        BigDecimal price2 = PriceConversionKt.fromCents(data.basePrice);
        // Buy-now support is true only when BUY_NOW is among the offer types.
        boolean supportsBuyNow = data.offerTypes.contains(OfferType.BUY_NOW);
        Number smartDeliveryPriceCents = data.smartDeliveryPrice;
        // A missing smart delivery price stays null instead of becoming zero.
        BigDecimal smartDeliveryPrice = smartDeliveryPriceCents != null ? PriceConversionKt.fromCents(smartDeliveryPriceCents.intValue()) : null;
        // Arguments are positional: the current price comes before the base price.
        return new DeliveryOption(
            id,
            data.name,
            supportsBuyNow,
            data.available,
            price,
            price2,
            data.description,
            data.details,
            data.note,
            smartDeliveryPrice,
            data.smartDelivery,
            data.recommended,
            data.highlighted
        );
    }

    /**
     * Keeps the order of sections and, within each section, the order of options. The size lookup
     * is only a capacity hint, with 10 used when no size is known.
     */
    public DeliveryOptions toOfferGroups(DeliveryOptionData data) {
        Iterable sectionItems = (Iterable) data.deliveryOptionsSections;
        Collection sectionCollection = new ArrayList(CollectionUtils.collectionSizeOrDefault(sectionItems, 10));
        Iterator sectionIterator = sectionItems.iterator();

        while (sectionIterator.hasNext()) {
            DeliveryOptionData.DeliveryOptionsSection sectionData = (DeliveryOptionData.DeliveryOptionsSection) sectionIterator.next();
            String id = sectionData.id.toString();
            String title = sectionData.title;
            Iterable optionItems = (Iterable) sectionData.options;
            Collection offerCollection = new ArrayList(CollectionUtils.collectionSizeOrDefault(optionItems, 10));
            Iterator optionIterator = optionItems.iterator();

            while (optionIterator.hasNext()) {
                DeliveryOptionData.DeliveryOptionItem offerData = (DeliveryOptionData.DeliveryOptionItem) optionIterator.next();
                DeliveryOption offer = toOffer(offerData.deliveryOption);
                offerCollection.add(offer);
            }

            List offers = (List) offerCollection;
            sectionCollection.add(new DeliveryOptionSection(id, title, offers));
        }

        List sections = (List) sectionCollection;
        return new DeliveryOptions(sections);
    }
}
