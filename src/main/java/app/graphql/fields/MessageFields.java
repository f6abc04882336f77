/*
 * Holds a one-field Apollo selection, a required string message.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import app.schema.StringType;

import java.util.List;

public final class MessageFields {
    /**
     * Built directly in the field initializer with no static block, so it is ready as soon as the
     * class initializes.
     */
    public static final List<CompiledSelection> messageFields = CollectionsKt.listOf(new CompiledField("message", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
}
