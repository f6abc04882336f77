/*
 * Element describing a type use: its arguments, classifier, abbreviation, nullability mark and
 * rendered name.
 */
package descriptors;

import java.util.ArrayList;

public interface TypeRef extends Element2 {
    ArrayList getArguments();

    Classifier getClassifier();

    String getAbbreviation();

    boolean isMarkedNullable();

    String getRenderedName();
}
