/*
 * Annotated item that exposes a name as an f_2 value.
 */
package descriptors;

import bb.f_2;

public interface Identified extends Annotated {
    f_2 getName();
}
