/*
 * Named item that exposes its type as an e_2 value.
 */
package descriptors;

import La.e_2;

public interface Typed extends Named {
    e_2 getType();
}
