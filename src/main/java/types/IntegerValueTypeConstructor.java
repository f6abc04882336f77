/*
 * Type constructor for a type that cannot be denoted and that prints as IntegerValueType(0). It
 * has no declaration descriptor, reports NoDirectives.INSTANCE as its parameters and returns null
 * for its supertypes.
 */
package types;

import builtins.KotlinBuiltIns;

import collections.NoDirectives;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.Collection;
import java.util.List;

import typesystem.KotlinType;
import typesystem.TypeConstructor;

public final class IntegerValueTypeConstructor implements TypeConstructor {
    @Override
    public final KotlinBuiltIns getBuiltIns() {
        throw null;
    }

    @Override
    public final ClassifierDescriptor getDeclarationDescriptor() {
        // There is no declaring classifier, so callers get null here and must handle a missing
        // descriptor.
        return null;
    }

    @Override
    public final List<TypeParameterDescriptor> getParameters() {
        return NoDirectives.INSTANCE;
    }

    @Override
    public final Collection<KotlinType> getSupertypes() {
        return null;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final String toString() {
        return "IntegerValueType(0)";
    }
}
