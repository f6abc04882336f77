/*
 * Holds the descriptor for kotlin.ULong, built by ComposeUtils.namedSerializer from that name and
 * LongSerializer, typed to ULong.
 */
package app.serialization.descriptors;

import kotlin.ULong;

import kotlinx.serialization.KSerializer;

import app.util.ComposeUtils;

public final class ULongSerializer implements KSerializer<ULong> {
  public static final UnsignedDescriptor ulongDescriptor = ComposeUtils.namedSerializer("kotlin.ULong", LongSerializer.INSTANCE);

}
