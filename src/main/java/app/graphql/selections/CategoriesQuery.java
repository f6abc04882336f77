package app.graphql.selections;

import java.util.List;

import app.graphql.fields.CategoryFields2;
import ui.layout.ConditionalSelections;
import app.schema.CategoryType;
import app.schema.StringType;
import types.GraphqlTypeWrapper;

public final class CategoriesQuery {
  public static final List<X3.w_2> categoryFields;

  public static final List<X3.w_2> rootCategoriesQuery;

  static {
    X3.q_2 compiledField = new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a);
    List<X3.w_2> selections = CategoryFields2.categoryFields;
    // __typename comes before the Category-conditioned selections. The same CategoryFields2 list
    // is passed as both the first and the last argument.
    categoryFields = da.o_2.x(compiledField, ConditionalSelections.conditionalSelections(selections, "selections", "Category", Bb.a_2.n("Category"), selections));
    // Selects categoryFields, so it must be assigned after them.
    rootCategoriesQuery = Bb.a_2.n(new X3.q_2("rootCategories", GraphqlTypeWrapper.list(CategoryType.type), null, da.w_2.a, da.w_2.a, categoryFields));
  }
}
