/*
 * Declares the ChatMessageInterface interface type, built once through InterfaceType.Builder.
 */
package app.schema;

import com.apollographql.apollo3.api.InterfaceType;


public final class ChatMessageInterface {

    public static final InterfaceType descriptor = new InterfaceType.Builder("ChatMessageInterface").build();
}
