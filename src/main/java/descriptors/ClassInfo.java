/*
 * Element that reports whether it is inner and exposes an outer class.
 */
package descriptors;

import La.G_2;

public interface ClassInfo extends Element2 {
    boolean isInner();

    G_2 getOuterClass();
}
