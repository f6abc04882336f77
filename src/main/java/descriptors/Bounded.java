/*
 * Classifier that also reports its upper bounds as a collection of TypeRef.
 */
package descriptors;

import java.util.Collection;

public interface Bounded extends Classifier {
    Collection<TypeRef> getUpperBounds();
}
