package app.graphql.fields;

import ui.layout.ConditionalSelections;

import java.util.List;

import app.schema.AdvertLocation;
import app.schema.LocationType;
import app.schema.OfferTypeType;
import app.schema.StringType;

public final class OfferFragmentSets {
    /**
     * Each set starts with __typename so the response can be matched against the type condition of
     * the fragment that follows.
     */
    public static final List<X3.w_2> advertLocationSelections = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), ConditionalSelections.buildFragment(GeoLocationSelections.fields, "selections", "AdvertLocation", Bb.a_2.n("AdvertLocation"), GeoLocationSelections.fields)});
    public static final List<X3.w_2> listingAdvertSelections;
    public static final List<X3.w_2> offerLocationSelections = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), ConditionalSelections.buildFragment(CityFields.citySelections, "selections", "OfferLocation", Bb.a_2.n("OfferLocation"), CityFields.citySelections)});
    public static final List<X3.w_2> offerTypeSelections = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), ConditionalSelections.buildFragment(OfferTypeFields.offerTypeUnionSelections, "selections", "DescriptiveOfferType", da.o_2.x(new String[]{"Bidding", "BuyNow", "Classified"}), OfferTypeFields.offerTypeUnionSelections)});
    public static final List<X3.w_2> offerInterfaceSelections;
    public static final List<X3.w_2> listingItemSelections;

    static {
        // Static fields and blocks initialise in textual order, so advertLocationSelections,
        // offerLocationSelections and offerTypeSelections must stay declared above this block or
        // null is embedded.
        List<X3.w_2> list = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), ConditionalSelections.buildFragment(ListingAdvertFields.fields, "selections", "ListingAdvert", Bb.a_2.n("ListingAdvert"), ListingAdvertFields.fields), new X3.q_2("location", X3.s_2.b(AdvertLocation.descriptor), null, da.w_2.a, da.w_2.a, advertLocationSelections)});
        listingAdvertSelections = list;
        // The condition list names the four types that take the offer fragment.
        offerInterfaceSelections = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), ConditionalSelections.buildFragment(OfferFields.offerSelections, "selections", "OfferInterface", da.o_2.x(new String[]{"MyOffer", "OfferItem", "FollowingItem", "ListingItem"}), OfferFields.offerSelections), new X3.q_2("location", X3.s_2.b(LocationType.type), null, da.w_2.a, da.w_2.a, offerLocationSelections), new X3.q_2("offerType", X3.s_2.b(OfferTypeType.type), null, da.w_2.a, da.w_2.a, offerTypeSelections)});
        // The ListingAdvert branch reuses the same list instance held in listingAdvertSelections.
        listingItemSelections = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.r_2("ListingAdvert", Bb.a_2.n("ListingAdvert"), list), new X3.r_2("ListingItem", Bb.a_2.n("ListingItem"), offerInterfaceSelections)});
    }
}
