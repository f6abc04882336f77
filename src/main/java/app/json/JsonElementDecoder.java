/*
 * Decoder that can also return its current input as a JsonElement and expose its state.
 */
package app.json;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;
import serialization.StructuredDecoder;

public interface JsonElementDecoder extends Decoder, StructuredDecoder {
    JsonElement decodeJsonElement();

    ConversationEffect getJsonDecoderState();
}
