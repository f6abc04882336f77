/*
 * Composes listing and offer selections out of shared pieces. The location, offer type and offer
 * interface lists are defined with initializers, and the listing lists are then assembled from
 * them in the static block. Each polymorphic level repeats a required __typename next to its
 * fragments so the concrete type can be matched. The three field initializers run before the
 * static block, in textual order, which is what lets the block read them.
 */
package app.graphql.fields;


import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.AdvertLocation;
import app.schema.LocationType;
import app.schema.OfferTypeType;
import app.schema.StringType;

public final class OfferFragmentSets {
    /**
     * The location of an advert, selected through a fragment on AdvertLocation whose fields come
     * from GeoLocationSelections.
     */
    public static final List<CompiledSelection> advertLocationSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("AdvertLocation", CollectionsKt.listOf("AdvertLocation"), CollectionsKt.emptyList(), GeoLocationSelections.fields)});
    public static final List<CompiledSelection> listingAdvertSelections;
    public static final List<CompiledSelection> offerLocationSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("OfferLocation", CollectionsKt.listOf("OfferLocation"), CollectionsKt.emptyList(), CityFields.citySelections)});
    /**
     * The fragment's type condition is DescriptiveOfferType, with Bidding, BuyNow and Classified
     * as its possible types. The nested union list then repeats a per-type fragment to pick each
     * member's own field.
     */
    public static final List<CompiledSelection> offerTypeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("DescriptiveOfferType", CollectionsKt.listOf(new String[]{"Bidding", "BuyNow", "Classified"}), CollectionsKt.emptyList(), OfferTypeFields.offerTypeUnionSelections)});
    public static final List<CompiledSelection> offerInterfaceSelections;
    public static final List<CompiledSelection> listingItemSelections;

    static {
        // An advert listing: its own fields plus a required location. It is held in a local so
        // that listingItemSelections reuses the same list.
        List<CompiledSelection> list = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("ListingAdvert", CollectionsKt.listOf("ListingAdvert"), CollectionsKt.emptyList(), ListingAdvertFields.fields), new CompiledField("location", new CompiledNotNullType(AdvertLocation.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), advertLocationSelections)});
        listingAdvertSelections = list;
        // A fragment on the offer interface that applies to MyOffer, OfferItem, FollowingItem and
        // ListingItem. It comes with a required location, read as a city and coordinates, and a
        // required offer type.
        offerInterfaceSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("OfferInterface", CollectionsKt.listOf(new String[]{"MyOffer", "OfferItem", "FollowingItem", "ListingItem"}), CollectionsKt.emptyList(), OfferFields.offerSelections), new CompiledField("location", new CompiledNotNullType(LocationType.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), offerLocationSelections), new CompiledField("offerType", new CompiledNotNullType(OfferTypeType.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), offerTypeSelections)});
        // A listing entry is either an advert or an offer. When __typename is ListingAdvert the
        // advert list applies, and when it is ListingItem the offer interface list applies.
        listingItemSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("ListingAdvert", CollectionsKt.listOf("ListingAdvert"), CollectionsKt.emptyList(), list), new CompiledFragment("ListingItem", CollectionsKt.listOf("ListingItem"), CollectionsKt.emptyList(), offerInterfaceSelections)});
    }
}
