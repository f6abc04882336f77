/*
 * Holds the per-member fields of the offer type union and one list that joins them: a classified
 * kind for Classified, an end date-time for Bidding and an available quantity for BuyNow. The
 * joined list pairs a required __typename with one inline fragment per member, and
 * OfferFragmentSets nests it under its DescriptiveOfferType fragment.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.ClassifiedType;

import app.schema.DateTimeType;
import app.schema.IntType;
import app.schema.StringType;

public final class OfferTypeFields {
    public static final List<CompiledSelection> classifiedSelections = CollectionsKt.listOf(new CompiledField("classifiedType", new CompiledNotNullType(ClassifiedType.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    public static final List<CompiledSelection> biddingSelections = CollectionsKt.listOf(new CompiledField("endDatetime", new CompiledNotNullType(DateTimeType.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    public static final List<CompiledSelection> buyNowSelections = CollectionsKt.listOf(new CompiledField("quantityAvailable", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    /**
     * Assigned in the static block, after the three member lists above have been set by their
     * initializers.
     */
    public static final List<CompiledSelection> offerTypeUnionSelections;

    static {
        // Only the fragment whose type condition equals the response's __typename contributes
        // fields. For example, an element typed BuyNow yields quantityAvailable and nothing from
        // the Classified or Bidding fragments.
        List<CompiledSelection> list = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("Classified", CollectionsKt.listOf("Classified"), CollectionsKt.emptyList(), classifiedSelections), new CompiledFragment("Bidding", CollectionsKt.listOf("Bidding"), CollectionsKt.emptyList(), biddingSelections), new CompiledFragment("BuyNow", CollectionsKt.listOf("BuyNow"), CollectionsKt.emptyList(), buyNowSelections)});
        offerTypeUnionSelections = list;
    }
}
