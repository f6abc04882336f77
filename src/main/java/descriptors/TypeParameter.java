/*
 * Container giving a type parameter's name, reified flag and upper-bound element.
 */
package descriptors;

import bb.f_2;

public interface TypeParameter extends Container {
    f_2 getName();
    boolean isReified();
    Element2 getUpperBoundType();
}
