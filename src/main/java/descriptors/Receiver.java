/*
 * Named item that exposes a receiver type as a G_2 value.
 */
package descriptors;

import La.G_2;

public interface Receiver extends Named {
    G_2 getReceiverType();
}
