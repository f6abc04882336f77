/*
 * Defines the selection set for a description-like object, with fourteen fields covering id,
 * title, metadata, allowed offer types and price and smart-delivery settings. It also defines
 * fragmentFields, a __typename plus "Description" fragment selection built from
 * DescriptionTextSelections.fields. fragmentFields is initialized before the static block, because
 * the block nests it under descriptionsMetadata. DeliveryOptionsFields reuses the resulting fields
 * list as the body of its DeliveryOption fragment.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;
import app.schema.BinaryId;
import app.schema.BooleanScalar;
import app.schema.DescriptionMetadataType;
import app.schema.IntType;
import app.schema.StringType;

import java.util.List;

public final class DescriptionFields {
    public static final List<CompiledSelection> fields;
    /**
     * Must stay above the static block, since field initializers and static blocks run in textual
     * order; if it were moved below, descriptionsMetadata would receive null as its sub-selection.
     * The fragment matches only when __typename is "Description".
     */
    public static final List<CompiledSelection> fragmentFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("Description", CollectionsKt.listOf("Description"), CollectionsKt.emptyList(), DescriptionTextSelections.fields)});

    static {
        // Local aliases let the three scalar descriptors be shared across all fourteen entries;
        // each entry wraps its scalar in notNull where the field is required.
        CustomScalarType stringScalar = StringType.descriptor;
        CustomScalarType booleanScalar = BooleanScalar.type;
        CustomScalarType intScalar = IntType.descriptor;
        List empty = CollectionsKt.emptyList();

        // Unlike every other entry, smartDeliveryPriceCents takes intScalar bare and
        // descriptionsMetadata has no outer notNull; keep these wrappings as they are.
        CompiledField[] compiledFieldArr = {new CompiledField("id", new CompiledNotNullType(BinaryId.descriptor), null, empty, empty, empty), new CompiledField("title", new CompiledNotNullType(stringScalar), null, empty, empty, empty), new CompiledField("descriptionsMetadata", new CompiledListType(new CompiledNotNullType(DescriptionMetadataType.type)), null, empty, empty, fragmentFields), new CompiledField("allowedOfferTypes", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(OfferType.type))), null, empty, empty, empty), new CompiledField("canEditPrice", new CompiledNotNullType(booleanScalar), null, empty, empty, empty), new CompiledField("maxPriceCents", new CompiledNotNullType(intScalar), null, empty, empty, empty), new CompiledField("suggestedPriceCents", new CompiledNotNullType(intScalar), null, empty, empty, empty), new CompiledField("maxPriceExceededErrorMessage", new CompiledNotNullType(stringScalar), null, empty, empty, empty), new CompiledField("priceAccessibilityDescription", new CompiledNotNullType(stringScalar), null, empty, empty, empty), new CompiledField("priceInvalidFormatErrorMessage", new CompiledNotNullType(stringScalar), null, empty, empty, empty), new CompiledField("smartActive", new CompiledNotNullType(booleanScalar), null, empty, empty, empty), new CompiledField("smartAllowed", new CompiledNotNullType(booleanScalar), null, empty, empty, empty), new CompiledField("smartDeliveryPriceCents", intScalar, null, empty, empty, empty), new CompiledField("smartSupported", new CompiledNotNullType(booleanScalar), null, empty, empty, empty)};
        // In declaration order, id comes first and smartSupported last. descriptionsMetadata is
        // the only entry with a non-empty sub-selection.
        fields = CollectionsKt.listOf(compiledFieldArr);
    }
}
