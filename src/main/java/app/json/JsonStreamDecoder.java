/*
 * ConversationEffect subclass that only passes its config and serializers module to the parent
 * constructor.
 */
package app.json;

import app.shared.di.SerializersModuleImpl;

public final class JsonStreamDecoder extends ConversationEffect {

    public JsonStreamDecoder(JsonConfig config, SerializersModuleImpl serializersModule) {
        super(config, serializersModule);
    }
}
