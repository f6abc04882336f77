/*
 * Describes a query for the root categories. Each entry selects __typename plus a Category
 * fragment whose fields are shared from CategoryFields2.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.graphql.fields.CategoryFields2;
import app.schema.CategoryType;
import app.schema.StringType;

public final class CategoriesQuery {
  public static final List<CompiledSelection> categoryFields;

  public static final List<CompiledSelection> rootCategoriesQuery;

  static {
    CompiledField compiledField = new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    List<CompiledSelection> selections = CategoryFields2.categoryFields;
    // The fragment's type condition and its only possible type are both Category, so the shared
    // fields apply to every returned entry of that type.
    categoryFields = CollectionsKt.listOf(compiledField, new CompiledFragment("Category", CollectionsKt.listOf("Category"), CollectionsKt.emptyList(), selections));
    // rootCategories uses a list type with no non-null wrapper on the list or on its items, so
    // both the list and any entry may be null. No arguments are passed.
    rootCategoriesQuery = CollectionsKt.listOf(new CompiledField("rootCategories", new CompiledListType(CategoryType.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), categoryFields));
  }
}
