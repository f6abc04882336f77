/*
 * Declares a single getter, getLabel, that returns the implementer's String label.
 */
package app.labels;

public interface Labeled {

    String getLabel();
}
