package app.graphql.fields;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;
import app.schema.BinaryId;
import app.schema.BooleanScalar;
import app.schema.StringType;

import java.util.List;

/**
 * Category selection. Each name must match the server field exactly, since GraphQL field names are
 * case-sensitive.
 */
public final class CategoryFields2 {
    public static final List<X3.w_2> categoryFields;

    static {
        X3.z_2 scalarType = StringType.descriptor;
        X3.z_2 booleanType = BooleanScalar.type;
        da.w_2 empty = da.w_2.a;

        // iconUrl alone takes the bare scalar, not wrapped in X3.s_2.b like every other entry;
        // keep that difference when editing.
        X3.q_2[] compiledFieldArr = {new X3.q_2("id", X3.s_2.b(BinaryId.descriptor), null, empty, empty, empty), new X3.q_2("breadcrumbs", X3.s_2.b(X3.s_2.a(X3.s_2.b(scalarType))), null, empty, empty, empty), new X3.q_2("hasSubcategories", X3.s_2.b(booleanType), null, empty, empty, empty), new X3.q_2("iconUrl", scalarType, null, empty, empty, empty), new X3.q_2("name", X3.s_2.b(scalarType), null, empty, empty, empty), new X3.q_2("isHidden", X3.s_2.b(booleanType), null, empty, empty, empty), new X3.q_2("supportedFormsOfSale", X3.s_2.b(X3.s_2.a(X3.s_2.b(OfferType.Companion.getType()))), null, empty, empty, empty), new X3.q_2("supportedOfferFormType", X3.s_2.b(scalarType), null, empty, empty, empty)};

        categoryFields = da.o_2.x(compiledFieldArr);
    }
}
