/*
 * Selects one styled piece of text for a sponsor modal: the string, its color and size typed from
 * the networking model, and a bold flag. Each is a leaf with no alias, condition or argument, and
 * a response that leaves out any of the four or carries null for it does not satisfy these types.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextColor;
import pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextSize;

import app.schema.BooleanScalar;
import app.schema.StringType;

/**
 * Color and size take their types from the networking model package rather than app.schema, unlike
 * text and isBold.
 */
public final class SponsorModalTextFields {
    /**
     * Text plus styling: color and size use networking model types, isBold a boolean; all four go
     * through notNull.
     */
    public static final List<CompiledSelection> sponsorTextSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("text", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("color", new CompiledNotNullType(SponsorModalTextColor.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("size", new CompiledNotNullType(SponsorModalTextSize.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("isBold", new CompiledNotNullType(BooleanScalar.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
}
