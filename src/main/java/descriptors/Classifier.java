/*
 * Marker joining Container and Identified without adding members of its own.
 */
package descriptors;

public interface Classifier extends Container, Identified {
}
