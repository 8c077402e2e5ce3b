/*
 * Function object that tests a KotlinType. It yields true only when the type's classifier is a
 * type parameter whose containing declaration is a type alias. It yields false for any other
 * classifier, or when the type has no classifier. INSTANCE is a single shared copy, since the
 * object holds no state.
 */
package app.filter;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;


/**
 * Predicate over a concrete type: true only when its declaration is nested and its owner is an
 * TypeAliasDescriptor.
 */
public final class ClassOrTypeFilter extends Lambda implements Function1 {
    public static final ClassOrTypeFilter INSTANCE = new ClassOrTypeFilter();

    public ClassOrTypeFilter() {
        // Arity 1 tells the Lambda base that invoke takes exactly one argument.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        KotlinType type = (KotlinType) o;
        Intrinsics.checkNotNullParameter(type, "it");
        // The constructor may have no declaration descriptor, so a null result is handled and
        // yields false.
        ClassifierDescriptor declaration = type.getConstructor().getDeclarationDescriptor();
        if (declaration != null) {
            return Boolean.valueOf((declaration instanceof TypeParameterDescriptor) && ((TypeParameterDescriptor) declaration).getContainingDeclaration() instanceof TypeAliasDescriptor);
        }
        return false;
    }
}
