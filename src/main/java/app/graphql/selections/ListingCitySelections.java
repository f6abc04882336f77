package app.graphql.selections;

import ui.layout.ConditionalSelections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schema.StringType;
import app.schema.ListingCity;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.Selection;
import typing.GraphqlTypeWrapper;

public final class ListingCitySelections {
  /**
   * All four city fields are non-null, so every returned city carries a slug, name, county and
   * state string.
   */
  public static final List<Selection> cityFields = Arrays.asList(
      new CompiledField("slug", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("name", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("county", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("state", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * The "phrase" argument is bound to an operation variable of the same name, and every operation
   * using this selection must declare that variable.
   */
  public static final List<Selection> listingCitiesSuggestionsSelections = Collections.singletonList(new CompiledField("listingCitiesSuggestions", GraphqlTypeWrapper.listOf(ListingCity.type), null, Collections.emptyList(), ConditionalSelections.singleArgument("phrase", new GraphqlVariableArgument("phrase")), cityFields));
}
