/*
 * Contract for encoding a T into a kotlinx Encoder, described by a SerialDescriptor.
 */
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface Serializer2<T> {

  SerialDescriptor getDescriptor();

  void serialize(Encoder encoder, T value);
}
