/*
 * Parameterized member reporting a data-class flag, a supertype list and a source file.
 */
package descriptors;

import La.G_2;

import java.util.List;

public interface Modifiable extends Member2, Parameterized {
    boolean isDataClass();

    List<TypeParameter> getSupertypeList();

    G_2 getSourceFile();
}
