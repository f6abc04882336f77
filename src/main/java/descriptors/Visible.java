/*
 * Annotated item reporting expect, abstract and final flags plus a Y_2 visibility.
 */
package descriptors;

import Fa.Y_2;

public interface Visible extends Annotated {
    boolean isExpect();
    Y_2 getVisibility();

    public abstract boolean isAbstract();

    public abstract boolean isFinal();
}
