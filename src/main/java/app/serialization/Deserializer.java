/*
 * Contract for decoding a T from a kotlinx Decoder, described by a SerialDescriptor.
 */
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface Deserializer<T> {

  SerialDescriptor getDescriptor();

  T deserialize(Decoder decoder);
}
