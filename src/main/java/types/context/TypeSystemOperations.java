/*
 * Interface of queries and factories over this package's marker types: type nodes, simple and
 * captured types, constructors, parameters and argument selections. Callers pass marker instances
 * in and get back variances, counts, flags, bounds or new types. Only addSubtype returns nothing,
 * so any state it changes belongs to the implementation.
 */
package types.context;

import functions.FunctionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import typebounds.FlexibleBounds;
import typebounds.TypeParameters;

import typecapture.CapturedTypeSource;

import typeimpl.FromTextWatcher;
import typeimpl.MessageFieldsData;
import typeimpl.ProjectionNode;
import typeimpl.StubTypeNode;
import typeimpl.TypeInfo;
import typeimpl.TypeKind;
import typeimpl.TypeResult;

public interface TypeSystemOperations {
    /**
     * Returns TypeVariance, the same INV/IN/OUT enum that VarianceMapper.toTypeVariance produces
     * from a Variance.
     */
    TypeVariance getArgumentVariance(OfferProductSelection offerProductSelection);

    ProjectionNode getProjectionType(TypeNode type);

    /**
     * Takes a SimpleTypeNode, whereas getArgumentsSize takes an OfferProductItem list such as
     * FilteredTypeList; the two counts come from different inputs.
     */
    int getArgumentsCount(SimpleTypeNode simpleTypeMarker);

    FromTextWatcher getTypeFromCapture(TypeMarkerBase capturedTypeMarker);

    boolean isCapturedType(SimpleTypeNode simpleTypeMarker);

    TypeResult getArgumentType(OfferProductSelection typeArgumentMarker);

    boolean isPrimitiveType(CapturedTypeNode simpleTypeMarker);

    boolean isSameConstructor(TypeConstructorNode first, TypeConstructorNode second);

    /**
     * The result is an OfferProductItem, which FilteredTypeList implements, so its size and
     * entries can be read through getArgumentsSize and getArgumentAt.
     */
    OfferProductItem getUpperBound(TypeNode intersectionTypeContract);

    SimpleTypeNode withNullability(SimpleTypeNode simpleTypeMarker);

    boolean isNothingConstructor(CapturedTypeNode typeConstructorMarker);

    TypeResult createTypeFromList(ArrayList typeVariables);

    boolean isNullableType(TypeNode type);

    boolean isEqualTypes(TypeNode first, TypeNode second);

    TypeParameters getTypeParametersOf(CapturedTypeNode stubTypeMarker);

    FromTextWatcher getLowerBound(SimpleTypeNode markedType);

    boolean isTypeParameterOf(TypeParameter typeParameterMarker, TypeConstructorNode typeConstructorMarker);

    void addSubtype(TypeNode type, TypeConstructorNode constructor);

    TypeVariance getParameterVariance(TypeParameter typeParameterMarker);

    boolean isStarProjection(OfferProductSelection typeArgumentMarker);

    boolean isDefinitelyNotNull(TypeNode type);

    boolean isMarkedNullable(SimpleTypeNode simpleTypeMarker);

    Set getPossibleTypes(TypeNode type);

    boolean isIntegerLiteral(SimpleTypeNode typeConstructorMarker);

    TypeNode getTypeConstructorOf(SimpleTypeNode simpleTypeMarker);

    boolean isClassTypeConstructor(TypeConstructorNode typeConstructorMarker);

    boolean isFinalConstructor(TypeConstructorNode classTypeMarker);

    MessageFieldsData getTypeKind(TypeNode type);

    /**
     * CaptureStatus links this getter with captureFromArguments, which takes one as its second
     * argument.
     */
    CaptureStatus getCaptureStatus(CapturedTypeNode capturedTypeMarker);

    boolean isAbstractConstructor(TypeConstructorNode typeConstructorMarker);

    /**
     * Three methods return an OfferProductSelection for an int index: this one reads from an
     * OfferProductItem, getArgumentOf from a SimpleTypeNode, and getArgumentAtIndex from a
     * TypeNode.
     */
    OfferProductSelection getArgumentAt(OfferProductItem typeArgumentListMarker, int index);

    TypeResult getPrimitiveType(SimpleTypeNode simpleTypeMarker);

    boolean isDynamic(TypeNode type);

    FunctionType getFunctionType(VariableTypeConstructor typeConstructorMarker);

    boolean isStubType(SimpleTypeNode simpleTypeMarker);

    StubTypeNode getStubTypeForBuilder(SimpleTypeNode kotlinTypeMarker);

    boolean isIntersection(TypeNode type);

    FromTextWatcher captureFromArguments(TypeNode type, CaptureStatus captureStatus);

    int getParameterCount(TypeConstructorNode typeConstructorMarker);

    CapturedTypeNode lowerBoundIfFlexible(TypeNode type);

    Collection<SimpleTypeNode> getSupertypesOf(TypeConstructorNode typeConstructorMarker);

    int getArgumentsSize(OfferProductItem typeArgumentListMarker);

    OfferProductSelection getArgumentOf(SimpleTypeNode kotlinTypeMarker, int index);

    boolean isDenotable(TypeConstructorNode typeConstructorMarker);

    FlexibleBounds getFlexibleBounds(TypeNode type);

    FromTextWatcher getTypeForClassifier(Classifier classifier);

    TypeResult getCapturedTypes(CapturedTypeNode capturedTypeMarker);

    TypeKind getTypeKindOf(SimpleTypeNode simpleTypeMarker);

    boolean isUnitType(TypeNode type);

    boolean isInlineClass(TypeConstructorNode typeConstructorMarker);

    boolean isNothing(TypeNode type);

    boolean isIntersectionConstructor(TypeConstructorNode typeConstructorMarker);

    OfferProductSelection getArgumentAtIndex(TypeNode type, int index);

    boolean isError(TypeNode type);

    TypeNode getDefaultType(SimpleTypeNode kotlinTypeMarker);

    boolean isPrimitiveConstructor(TypeConstructorNode typeConstructorMarker);

    TypeInfo getTypeOfCapture(CapturedTypeSource builtinTypeMarker);

    boolean isCapturedStarProjection(SimpleTypeNode simpleTypeMarker);

    /**
     * getParameterAt and getParameterCount both take a TypeConstructorNode, and the TypeParameter
     * it returns feeds getParameterVariance and isTypeParameterOf.
     */
    TypeParameter getParameterAt(TypeConstructorNode parametersMarker, int index);

    TypeConstructorNode getOriginalType(SimpleTypeNode kotlinTypeMarker);

    /**
     * Unlike withNullability, which maps a SimpleTypeNode to a SimpleTypeNode, this takes any
     * TypeNode plus an explicit boolean and returns a FromTextWatcher.
     */
    FromTextWatcher withNullabilityFlag(TypeNode type, boolean nullable);

    FromTextWatcher getClassifierType(Classifier classifierMarker);
}
