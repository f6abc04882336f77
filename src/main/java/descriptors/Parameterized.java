/*
 * Annotated item exposing its type parameters as an untyped ArrayList.
 */
package descriptors;

import java.util.ArrayList;

public interface Parameterized extends Annotated {
    ArrayList getTypeParameters();
}
