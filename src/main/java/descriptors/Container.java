/*
 * Annotated item that lists FunctionInfo annotations and finds one by a c_2 argument.
 */
package descriptors;

import bb.c_2;

import java.util.Collection;

public interface Container extends Annotated {

    Collection<FunctionInfo> getAnnotations();

    FunctionInfo findAnnotation(c_2 classId);
}
