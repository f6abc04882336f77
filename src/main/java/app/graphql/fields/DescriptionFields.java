package app.graphql.fields;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;
import app.schema.BinaryId;
import app.schema.BooleanScalar;
import app.schema.DescriptionMetadataType;
import app.schema.IntType;
import app.schema.StringType;

import java.util.List;

public final class DescriptionFields {
    /**
     * Assigned in the static block after fragmentFields exists. DeliveryOptionsFields reads this
     * list, which first triggers this class's initialization.
     */
    public static final List<X3.w_2> fields;
    /**
     * The initializer runs before the static block, so this is non-null when descriptionsMetadata
     * passes it as its last argument.
     */
    public static final List<X3.w_2> fragmentFields = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), L.G2_2.a(DescriptionTextSelections.fields, "selections", "Description", Bb.a_2.n("Description"), DescriptionTextSelections.fields)});

    static {
        X3.z_2 stringScalar = StringType.descriptor;
        X3.z_2 booleanScalar = BooleanScalar.type;
        X3.z_2 intScalar = IntType.descriptor;
        da.w_2 empty = da.w_2.a;

        // Unlike every other entry, smartDeliveryPriceCents takes intScalar bare and
        // descriptionsMetadata has no outer X3.s_2.b; keep these wrappings as they are.
        X3.q_2[] compiledFieldArr = {new X3.q_2("id", X3.s_2.b(BinaryId.descriptor), null, empty, empty, empty), new X3.q_2("title", X3.s_2.b(stringScalar), null, empty, empty, empty), new X3.q_2("descriptionsMetadata", X3.s_2.a(X3.s_2.b(DescriptionMetadataType.descriptor)), null, empty, empty, fragmentFields), new X3.q_2("allowedOfferTypes", X3.s_2.b(X3.s_2.a(X3.s_2.b(OfferType.Companion.getType()))), null, empty, empty, empty), new X3.q_2("canEditPrice", X3.s_2.b(booleanScalar), null, empty, empty, empty), new X3.q_2("maxPriceCents", X3.s_2.b(intScalar), null, empty, empty, empty), new X3.q_2("suggestedPriceCents", X3.s_2.b(intScalar), null, empty, empty, empty), new X3.q_2("maxPriceExceededErrorMessage", X3.s_2.b(stringScalar), null, empty, empty, empty), new X3.q_2("priceAccessibilityDescription", X3.s_2.b(stringScalar), null, empty, empty, empty), new X3.q_2("priceInvalidFormatErrorMessage", X3.s_2.b(stringScalar), null, empty, empty, empty), new X3.q_2("smartActive", X3.s_2.b(booleanScalar), null, empty, empty, empty), new X3.q_2("smartAllowed", X3.s_2.b(booleanScalar), null, empty, empty, empty), new X3.q_2("smartDeliveryPriceCents", intScalar, null, empty, empty, empty), new X3.q_2("smartSupported", X3.s_2.b(booleanScalar), null, empty, empty, empty)};
        fields = da.o_2.x(compiledFieldArr);
    }
}
