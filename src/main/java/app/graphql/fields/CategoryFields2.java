/*
 * Describes the selection set for a category object as one static list of eight Apollo compiled
 * fields, built when the class first initializes. Every field is a leaf with a null alias and no
 * conditions, arguments or sub-selections. Only the type wrappers say which values may be null or
 * are lists.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;
import app.schema.BinaryId;
import app.schema.BooleanScalar;
import app.schema.StringType;

import java.util.List;

public final class CategoryFields2 {
    public static final List<CompiledSelection> categoryFields;

    static {
        // The string scalar is reused for breadcrumbs items, iconUrl, name and
        // supportedOfferFormType, so changing it here changes all four.
        CustomScalarType scalarType = StringType.descriptor;
        CustomScalarType booleanType = BooleanScalar.type;
        List empty = CollectionsKt.emptyList();

        // iconUrl alone takes the bare scalar, not wrapped in notNull like every other entry;
        // keep that difference when editing.
        CompiledField[] compiledFieldArr = {new CompiledField("id", new CompiledNotNullType(BinaryId.descriptor), null, empty, empty, empty), new CompiledField("breadcrumbs", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(scalarType))), null, empty, empty, empty), new CompiledField("hasSubcategories", new CompiledNotNullType(booleanType), null, empty, empty, empty), new CompiledField("iconUrl", scalarType, null, empty, empty, empty), new CompiledField("name", new CompiledNotNullType(scalarType), null, empty, empty, empty), new CompiledField("isHidden", new CompiledNotNullType(booleanType), null, empty, empty, empty), new CompiledField("supportedFormsOfSale", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(OfferType.type))), null, empty, empty, empty), new CompiledField("supportedOfferFormType", new CompiledNotNullType(scalarType), null, empty, empty, empty)};

        // The resulting order matches the array: id first, supportedOfferFormType last. Both
        // breadcrumbs and supportedFormsOfSale are non-null lists whose items are also non-null.
        categoryFields = CollectionsKt.listOf(compiledFieldArr);
    }
}
