/*
 * Builds nested Apollo selections for delivery-option sections. A section list holds an id, a
 * title and a deliveryOptions list. Each option in that list selects __typename plus a
 * "DeliveryOption" fragment whose fields come from DescriptionFields.fields. Static initialization
 * order matters: fields is set by its initializer, then the static block builds optionFields from
 * it, then sectionFields from optionFields. Finally the same list is exposed as
 * deliveryOptionsDataFields.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.schema.BinaryId;
import app.schema.DeliveryOptionSectionType;
import app.schema.DeliveryOptionType;
import app.schema.StringType;

import java.util.List;

public final class DeliveryOptionsFields {
    /**
     * Reading DescriptionFields.fields here triggers that class's own static initialization first.
     * The fragment applies only when __typename is "DeliveryOption", and it has no conditions.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("DeliveryOption", CollectionsKt.listOf("DeliveryOption"), CollectionsKt.emptyList(), DescriptionFields.fields)});
    public static final List<CompiledSelection> optionFields;
    public static final List<CompiledSelection> sectionFields;

    static {
        List empty = CollectionsKt.emptyList();

        // The third field, deliveryOptions, nests the fields list above as its sub-selection. That
        // is why fields must be initialized before this block runs.
        CompiledField[] compiledFieldArr = {new CompiledField("id", new CompiledNotNullType(BinaryId.descriptor), null, empty, empty, empty), new CompiledField("title", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty), new CompiledField("deliveryOptions", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(DeliveryOptionType.type))), null, empty, empty, fields)};
        optionFields = CollectionsKt.listOf(compiledFieldArr);
        // Wraps optionFields under a single deliveryOptionsSections field, a non-null list of
        // non-null sections. The deliveryOptionsDataFields declaration after this block depends on
        // this value having been assigned first.
        sectionFields = CollectionsKt.listOf(new CompiledField("deliveryOptionsSections", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(DeliveryOptionSectionType.type))), null, empty, empty, optionFields));
    }

    // The buy-now request holder reads the DeliveryOptionData fragment's selections under this name.
    public static final List<CompiledSelection> deliveryOptionsDataFields = sectionFields;
}
