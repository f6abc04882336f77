/*
 * Named item pairing a b_2 source type with an f_2 target name.
 */
package descriptors;

import bb.b_2;
import bb.f_2;

public interface Mapping extends Named {
    b_2 getSourceType();
    f_2 getTargetName();
}
