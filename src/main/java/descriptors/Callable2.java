/*
 * Combines classifier, visibility and type-parameter views with a callable's modifiers, receivers,
 * parameters, overrides and default values. Several getters return raw List or ArrayList, so their
 * element types are not checked at compile time.
 */
package descriptors;

import bb.c_2;
import La.s_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface Callable2 extends Classifier, Visible, Parameterized {
    boolean isSuspend();

    Collection<TypeRef> getContextReceivers();

    List getValueParameterList();

    Collection<TypeRef> getOverriddenFunctions();

    c_2 getExtensionReceiverType();

    boolean isOperator();

    List getTypeAliases();

    ArrayList getDefaultValues();

    boolean isExternal();

    s_2 getCallableName();

    List getTypeArguments();

    boolean isInfix();

    List getValueParameterNames();

    boolean isInline();
}
