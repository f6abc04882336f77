/*
 * Declares per-element reads keyed by a SerialDescriptor and an element index, with one method per
 * primitive type and one for strings. Two more methods read nested values through a deserializer
 * given a previous value. The float, short, byte, double and char readers take a d0_2 instead of a
 * SerialDescriptor.
 */
package Vb;

import Wb.d0_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface a_2 {
    void d(SerialDescriptor descriptor);

    Zb.b_2 i();

    long j(SerialDescriptor descriptor, int index);

    float k(d0_2 descriptor, int index);

    short l(d0_2 descriptor, int index);

    int m(SerialDescriptor descriptor, int index);

    byte n(d0_2 descriptor, int index);

    boolean o(SerialDescriptor descriptor, int index);

    String p(SerialDescriptor descriptor, int index);

    int q(SerialDescriptor descriptor);

    <T> T r(SerialDescriptor descriptor, int index, Sb.a_2<T> deserializer, T previousValue);

    double s(d0_2 descriptor, int index);

    char t(d0_2 descriptor, int index);

    /**
     * Untyped counterpart of r: takes a raw KSerializer and returns Object, so callers must cast
     * the result themselves.
     */
    Object v(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);
}
