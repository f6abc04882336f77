package app.graphql.selections;

import ui.layout.ConditionalSelections;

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
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.Selection;
import typing.GraphqlTypeWrapper;

public final class OfferFormProductsSelections {
  /**
   * Only parameterSectionAlertBannerText is nullable here. A missing banner text arrives as null,
   * while every other field is always present.
   */
  public static final List<Selection> conditionFields = Arrays.asList(
      new CompiledField("conditionDefault", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("conditionFieldTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("parametersFieldTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("safetyConditionsDocumentsUpload", GraphqlTypes.nonNull(BooleanScalar.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("parameterSectionAlertBannerText", StringType.type, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * The fragment applies only to SavedParameter, the element type of the parameters list, so each
   * element gets the shared saved-value fields after its __typename.
   */
  public static final List<Selection> savedParameterSelections = Arrays.asList(
      new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      ConditionalSelections.onTypeSelections(SavedParameterValueFields.savedParameterValueFields, "selections", "SavedParameter", Collections.singletonList("SavedParameter"), SavedParameterValueFields.savedParameterValueFields)
  );

  /**
   * photoUrl is nullable, so a product may come without a photo.
   */
  public static final List<Selection> offerFormProductsSelections = Arrays.asList(
      new CompiledField("id", GraphqlTypes.nonNull(BinaryId.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("title", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoUrl", StringType.type, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("parameters", GraphqlTypeWrapper.listOf(SavedParameter.type), null, Collections.emptyList(), Collections.emptyList(), savedParameterSelections)
  );

  public static final List<Selection> conditionsMetadataSelections = Arrays.asList(
      new CompiledField("condition", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("description", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("title", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * These three root fields are selected together. offerFormMetadata and conditionsMetadata share
   * the categoryId variable, so both always describe the same category. offerFormProducts takes
   * its "input" argument from a variable named offerFormProductsInput, not "input", and the
   * operation must declare that name. Unlike the other form selections, offerFormMetadata gets no
   * sourceId here.
   */
  public static final List<Selection> offerFormSelections = Arrays.asList(
      new CompiledField("offerFormMetadata", GraphqlTypes.nonNull(OfferFormMetadata.type), null, Collections.emptyList(), ConditionalSelections.singleArgument("categoryId", new GraphqlVariableArgument("categoryId")), conditionFields),
      new CompiledField("offerFormProducts", GraphqlTypeWrapper.listOf(OfferFormProduct.type), null, Collections.emptyList(), ConditionalSelections.singleArgument("input", new GraphqlVariableArgument("offerFormProductsInput")), offerFormProductsSelections),
      new CompiledField("conditionsMetadata", GraphqlTypeWrapper.listOf(ConditionMetadata.type), null, Collections.emptyList(), ConditionalSelections.singleArgument("categoryId", new GraphqlVariableArgument("categoryId")), conditionsMetadataSelections)
  );
}
