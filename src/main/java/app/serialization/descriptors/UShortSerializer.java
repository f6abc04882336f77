/*
 * Holds the descriptor for kotlin.UShort, built by ComposeUtils.namedSerializer from that name and
 * ShortSerializer.
 */
package app.serialization.descriptors;

import kotlinx.serialization.KSerializer;

import app.util.ComposeUtils;

public final class UShortSerializer implements KSerializer<Object> {
  public static final UnsignedDescriptor ushortDescriptor = ComposeUtils.namedSerializer("kotlin.UShort", ShortSerializer.INSTANCE);

}
