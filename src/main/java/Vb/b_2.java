/*
 * Declares per-element writes keyed by a descriptor and an element index: one method per primitive
 * type, one for strings, and two that write values through a serializer. As with the readers, the
 * byte, double, char, float and short writers take a d0_2 rather than a SerialDescriptor.
 */
package Vb;

import Sb.h_2;

import Wb.d0_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface b_2 {
    <T> void B1(SerialDescriptor descriptor, int index, h_2<? super T> serializer, T value);

    void F0(SerialDescriptor descriptor, int index, boolean value);

    void F1(SerialDescriptor descriptor, int index, long value);

    void G0(SerialDescriptor descriptor, int index, String value);

    void H0(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

    void U(d0_2 descriptor, int index, byte value);

    boolean Z0(SerialDescriptor descriptor, int index);

    void b0(d0_2 descriptor, int index, double value);

    void c0(d0_2 descriptor, int index, char value);

    void d(SerialDescriptor descriptor);

    void d1(d0_2 descriptor, int index, float value);

    void i1(d0_2 descriptor, int index, short value);

    /**
     * Unlike the other writers, n0 takes the index and value before the descriptor, so arguments
     * must be passed in that order.
     */
    void n0(int index, int value, SerialDescriptor descriptor);
}
