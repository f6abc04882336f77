/*
 * Annotated container that accepts added annotations and exposes an owner name.
 */
package descriptors;

import bb.c_2;
import pa.l_2;

public interface Mutable extends Container, Annotated {
    void addAnnotation(l_2 annotation);

    c_2 getOwnerName();
}
