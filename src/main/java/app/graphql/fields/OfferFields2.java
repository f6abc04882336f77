/*
 * Builds the selection tree for an offer: scalar identity fields, a thumbnail, prices, badges,
 * statistics and polymorphic details, with each nested list hung under the field it describes.
 * Leaf lists are declared with initializers. The lists that embed them are assigned in the static
 * block, which runs after those initializers in textual order, so every reference it reads is
 * already set. Polymorphic parts pair a required __typename with one inline fragment per concrete
 * type, so each element's fields can be matched to its type.
 */
package app.graphql.fields;


import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

import app.schema.BinaryId;
import app.schema.BooleanScalar;
import app.schema.IntType;
import app.schema.OfferBadge;
import app.schema.OfferDetails;
import app.schema.OfferStatistics;
import app.schema.Photo;
import app.schema.Prices;
import app.schema.StringType;


public final class OfferFields2 {
    /**
     * One required thumbnail URL, requested with the withBackground argument fixed to false.
     * OfferSummaryFields holds a separate list of the same shape.
     */
    public static final List<CompiledSelection> thumbnailSelections = CollectionsKt.listOf(new CompiledField("thumb180", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("withBackground", Boolean.FALSE, false)), CollectionsKt.emptyList()));
    /**
     * Only priceCents goes through notNull; initialPriceCents and priceReductionPercentage pass
     * the bare IntType descriptor.
     */
    public static final List<CompiledSelection> priceSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("priceCents", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("initialPriceCents", IntType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("priceReductionPercentage", IntType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
    /**
     * These six are declared final without initializers. Each is assigned exactly once in the
     * static block below, and Java rejects the class if any is left unassigned.
     */
    public static final List<CompiledSelection> offerBadgeSelections;
    public static final List<CompiledSelection> statisticsSelections;
    public static final List<CompiledSelection> textImageSelections;
    public static final List<CompiledSelection> nameValueSelections;
    public static final List<CompiledSelection> detailsSelections;
    /**
     * Assigned last because it refers to the thumbnail, price, badge, statistics and details
     * lists.
     */
    public static final List<CompiledSelection> offerSelections;

    static {
        // Shape of a badge element: __typename plus a fragment on OfferBadge whose fields come
        // from OfferBadgeFields. The local is reused directly for the offerBadges field.
        List<CompiledSelection> list = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("OfferBadge", CollectionsKt.listOf("OfferBadge"), CollectionsKt.emptyList(), OfferBadgeFields.offerBadgeSelections)});
        offerBadgeSelections = list;
        // Three required counters, which the statistics field further down selects as its
        // sub-selection.
        List<CompiledSelection> list2 = CollectionsKt.listOf(new CompiledField[]{new CompiledField("views", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("follows", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("messages", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
        statisticsSelections = list2;
        // The text member of the details union, whose image URL may be null while its text may
        // not.
        List<CompiledSelection> list3 = CollectionsKt.listOf(new CompiledField[]{new CompiledField("text", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("imageUrl", StringType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
        textImageSelections = list3;
        // The other details member, a required pair of name and value strings.
        List<CompiledSelection> list4 = CollectionsKt.listOf(new CompiledField[]{new CompiledField("name", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("value", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
        nameValueSelections = list4;
        // Each details element carries __typename, and only the fragment whose type condition
        // matches it applies. An element typed NameAndValue is read for name and value, and one
        // typed TextAndOptionalImage is read for text and imageUrl.
        detailsSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("TextAndOptionalImage", CollectionsKt.listOf("TextAndOptionalImage"), CollectionsKt.emptyList(), textImageSelections), new CompiledFragment("NameAndValue", CollectionsKt.listOf("NameAndValue"), CollectionsKt.emptyList(), nameValueSelections)});
        // offerBadges uses nonNullList, and details wraps its type twice, list around
        // notNull.
        offerSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("offerId", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("title", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("slug", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("type", new CompiledNotNullType(OfferType.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("smart", new CompiledNotNullType(BooleanScalar.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("priceNegotiable", new CompiledNotNullType(BooleanScalar.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("mainPhoto", new CompiledNotNullType(Photo.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), thumbnailSelections), new CompiledField("prices", new CompiledNotNullType(Prices.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), priceSelections), new CompiledField("offerBadges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(OfferBadge.type))), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), list), new CompiledField("statistics", new CompiledNotNullType(OfferStatistics.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), list2), new CompiledField("details", new CompiledListType(new CompiledNotNullType(OfferDetails.type)), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), detailsSelections)});
    }
}
