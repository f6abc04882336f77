/*
 * Holds the descriptor for kotlin.UByte, built by ComposeUtils.namedSerializer from that name and
 * ByteSerializer.
 */
package app.serialization.descriptors;

import kotlinx.serialization.KSerializer;

import app.util.ComposeUtils;

public final class UByteSerializer implements KSerializer<Object> {
  public static final UnsignedDescriptor ubyteDescriptor = ComposeUtils.namedSerializer("kotlin.UByte", ByteSerializer.INSTANCE);

}
