/*
 * Base interface with no supertypes: a single getter returning an f_2 name.
 */
package descriptors;

import bb.f_2;

public interface Named {
    f_2 getName();
}
