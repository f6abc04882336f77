package app.graphql.selections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

import app.schema.FormOfSale;
import app.schema.FormsOfSaleData;
import app.schema.PriceMetadata;
import app.schema.IntType;
import app.schema.StringType;
import compiled.Argument;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.Selection;
import typing.GraphqlTypeWrapper;

public final class OfferPriceSelections {
  /**
   * The names put the bounds in whole cents: a maxPriceCents of 150000 is 1500.00 in the main
   * unit. A price typed with decimals must be scaled by 100 before it is compared.
   */
  public static final List<Selection> priceFields = Arrays.asList(
      new CompiledField("maxPriceCents", GraphqlTypes.nonNull(IntType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("maxPriceExceededErrorMessage", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("minPriceInsufficientErrorMessage", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("priceInvalidFormatErrorMessage", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("minPriceCents", GraphqlTypes.nonNull(IntType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * Each form of sale carries its own price bounds, so limits can differ by offer type and must be
   * looked up per type.
   */
  public static final List<Selection> formOfSaleFields = Arrays.asList(
      new CompiledField("priceMetadata", GraphqlTypes.nonNull(PriceMetadata.type), null, Collections.emptyList(), Collections.emptyList(), priceFields),
      new CompiledField("type", GraphqlTypes.nonNull(OfferType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  public static final List<Selection> formsOfSaleSelections = Collections.singletonList(new CompiledField("formsOfSale", GraphqlTypeWrapper.listOf(FormOfSale.type), null, Collections.emptyList(), Collections.emptyList(), formOfSaleFields));

  /**
   * formsOfSale sits under formsOfSaleData, which takes the categoryId and sourceId operation
   * variables.
   */
  public static final List<Selection> formsOfSaleDataSelections = Collections.singletonList(new CompiledField("formsOfSaleData", GraphqlTypes.nonNull(FormsOfSaleData.type), null, Collections.emptyList(), Arrays.asList(new Argument("categoryId", new GraphqlVariableArgument("categoryId")), new Argument("sourceId", new GraphqlVariableArgument("sourceId"))), formsOfSaleSelections));
}
