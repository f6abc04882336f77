/*
 * Element that exposes a return type reference through getReturnTypeRef.
 */
package descriptors;

import La.G_2;

public interface Accessor extends Element2 {
    G_2 getReturnTypeRef();
}
