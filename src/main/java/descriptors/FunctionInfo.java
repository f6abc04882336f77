/*
 * Annotated item exposing value parameters, a return type and an extension receiver.
 */
package descriptors;

import bb.b_2;
import La.s_2;

import java.util.ArrayList;

public interface FunctionInfo extends Annotated {
    ArrayList getValueParameters();

    b_2 getReturnType();

    s_2 getExtensionReceiver();
}
