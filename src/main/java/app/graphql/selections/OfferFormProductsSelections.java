/*
 * Assembles one operation that fetches three root fields together, each wired to operation
 * variables. It reads form metadata for a category, a list of products matching an input object,
 * and condition descriptions for the same category. Each product brings its id, title, optional
 * photo URL and a list of saved parameters. Those parameter fields come from the shared
 * SavedParameterValueFields list behind a fragment checked by __typename. Each list must be
 * declared before the list that embeds it, since static fields initialize in textual order.
 */
package app.graphql.selections;


import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.graphql.fields.SavedParameterValueFields;
import app.schema.SavedParameter;
import app.schema.BinaryId;
import app.schema.BooleanScalar;
import app.schema.OfferFormMetadata;
import app.schema.StringType;
import app.schema.OfferFormProduct;
import app.schema.ConditionMetadata;

public final class OfferFormProductsSelections {
  /**
   * Only parameterSectionAlertBannerText is a bare descriptor, so it is the one nullable field;
   * the other four are wrapped non-null.
   */
  public static final List<CompiledSelection> conditionFields = Arrays.asList(
      new CompiledField("conditionDefault", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("conditionFieldTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("parametersFieldTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("safetyConditionsDocumentsUpload", new CompiledNotNullType(BooleanScalar.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("parameterSectionAlertBannerText", StringType.descriptor, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * The fragment's selections come from another class's static list. Java initializes that class
   * on first access to the field, and any change to that list alters what this query reads.
   */
  public static final List<CompiledSelection> savedParameterSelections = Arrays.asList(
      new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledFragment("SavedParameter", Collections.singletonList("SavedParameter"), CollectionsKt.emptyList(), SavedParameterValueFields.savedParameterValueFields)
  );

  /**
   * photoUrl may be null, and parameters is a nullable list whose SavedParameter entries are
   * nullable too.
   */
  public static final List<CompiledSelection> offerFormProductsSelections = Arrays.asList(
      new CompiledField("id", new CompiledNotNullType(BinaryId.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("title", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoUrl", StringType.descriptor, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("parameters", new CompiledListType(SavedParameter.type), null, Collections.emptyList(), Collections.emptyList(), savedParameterSelections)
  );

  /**
   * All three strings are non-null, while the conditionsMetadata list that encloses them, and each
   * of its entries, are not.
   */
  public static final List<CompiledSelection> conditionsMetadataSelections = Arrays.asList(
      new CompiledField("condition", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("description", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("title", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * offerFormMetadata and conditionsMetadata both read the same categoryId variable.
   * offerFormProducts binds its argument named input to the variable offerFormProductsInput, so
   * the operation must declare that variable name, not input.
   */
  public static final List<CompiledSelection> offerFormSelections = Arrays.asList(
      new CompiledField("offerFormMetadata", new CompiledNotNullType(OfferFormMetadata.descriptor), null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("categoryId", new CompiledVariable("categoryId"), false)), conditionFields),
      new CompiledField("offerFormProducts", new CompiledListType(OfferFormProduct.descriptor), null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("input", new CompiledVariable("offerFormProductsInput"), false)), offerFormProductsSelections),
      new CompiledField("conditionsMetadata", new CompiledListType(ConditionMetadata.descriptor), null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("categoryId", new CompiledVariable("categoryId"), false)), conditionsMetadataSelections)
  );
}
