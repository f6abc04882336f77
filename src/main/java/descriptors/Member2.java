/*
 * Visible, identified container that also exposes an s_2 container value.
 */
package descriptors;

import La.s_2;

public interface Member2 extends Container, Visible, Identified {
    s_2 getContainer();
}
