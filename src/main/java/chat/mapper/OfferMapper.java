/*
 * Turns delivery-option GraphQL data into chat model objects. toOfferGroups walks every section,
 * maps each option in it through toOffer, and wraps the results in sections that keep their id,
 * title and order. toOffer converts cent amounts to BigDecimal prices and works out whether
 * buy-now is supported.
 */
package chat.mapper;

import app.chat.model.DeliveryOption;
import app.chat.model.DeliveryOptionSection;
import app.chat.model.DeliveryOptions;

import app.graphql.adapters3.DeliveryOptionData;
import app.graphql.adapters3.DeliveryOption2;

import kotlin.collections.CollectionsKt;

import price.PriceConversionKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

public final class OfferMapper {
    /**
     * Maximum and suggested prices come from cent values through fromCents. supportsBuyNow is true
     * only when BUY_NOW is among the allowed offer types.
     */
    public DeliveryOption toOffer(DeliveryOption2 data) {
        String id = data.getId().toString();
        BigDecimal hundred = new BigDecimal(100.0);
        BigDecimal price = PriceConversionKt.fromCents(data.getMaxPriceCents());
        BigDecimal price2 = PriceConversionKt.fromCents(data.getSuggestedPriceCents());
        boolean supportsBuyNow = data.getAllowedOfferTypes().contains(OfferType.BUY_NOW);
        Number smartDeliveryPriceCents = data.getSmartDeliveryPriceCents();
        // The smart-delivery price is optional: a null cent value stays null rather than becoming
        // zero, and a present one is narrowed to int before conversion.
        BigDecimal smartDeliveryPrice = smartDeliveryPriceCents != null ? PriceConversionKt.fromCents(smartDeliveryPriceCents.intValue()) : null;
        // The constructor takes the maximum price before the suggested price, then the three
        // message strings, then the smart-delivery price and its three flags.
        return new DeliveryOption(
            id,
            data.getTitle(),
            supportsBuyNow,
            data.getCanEditPrice(),
            price,
            price2,
            data.getMaxPriceExceededErrorMessage(),
            data.getPriceAccessibilityDescription(),
            data.getPriceInvalidFormatErrorMessage(),
            smartDeliveryPrice,
            data.getSmartSupported(),
            data.getSmartActive(),
            data.getSmartAllowed()
        );
    }

    /**
     * Keeps the order of the input sections and options. An empty section list gives a
     * DeliveryOptions with no sections.
     */
    public DeliveryOptions toOfferGroups(DeliveryOptionData data) {
        Iterable sectionItems = (Iterable) data.getDeliveryOptionsSections();
        Collection sectionCollection = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionItems, 10));
        Iterator sectionIterator = sectionItems.iterator();

        while (sectionIterator.hasNext()) {
            DeliveryOptionData.DeliveryOptionsSection sectionData = (DeliveryOptionData.DeliveryOptionsSection) sectionIterator.next();
            String id = sectionData.getId().toString();
            String title = sectionData.getTitle();
            Iterable optionItems = (Iterable) sectionData.getDeliveryOptions();
            Collection offerCollection = new ArrayList(CollectionsKt.collectionSizeOrDefault(optionItems, 10));
            Iterator optionIterator = optionItems.iterator();

            while (optionIterator.hasNext()) {
                DeliveryOptionData.DeliveryOption offerData = (DeliveryOptionData.DeliveryOption) optionIterator.next();
                // Each section entry wraps its option, which is unwrapped through
                // getDeliveryOption before mapping.
                DeliveryOption offer = toOffer(offerData.getDeliveryOption());
                offerCollection.add(offer);
            }

            List offers = (List) offerCollection;
            sectionCollection.add(new DeliveryOptionSection(id, title, offers));
        }

        List sections = (List) sectionCollection;
        return new DeliveryOptions(sections);
    }
}
