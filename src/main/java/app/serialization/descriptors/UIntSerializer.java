/*
 * Holds the descriptor for kotlin.UInt, built by ComposeUtils.namedSerializer from that name and
 * IntSerializer.
 */
package app.serialization.descriptors;

import kotlinx.serialization.KSerializer;

import app.util.ComposeUtils;

public final class UIntSerializer implements KSerializer<Object> {
  public static final UnsignedDescriptor uintDescriptor = ComposeUtils.namedSerializer("kotlin.UInt", IntSerializer.INSTANCE);

}
