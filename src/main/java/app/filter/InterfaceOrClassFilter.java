/*
 * Function object that tests a KotlinType. It yields true when the type's classifier is either a
 * type alias or a type parameter, and false for any other classifier or when there is none.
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
 * Predicate over a concrete type: true when its declaration is an TypeAliasDescriptor or a
 * TypeParameterDescriptor.
 */
public final class InterfaceOrClassFilter extends Lambda implements Function1 {
    public static final InterfaceOrClassFilter INSTANCE = new InterfaceOrClassFilter();

    public InterfaceOrClassFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        KotlinType type = (KotlinType) o;
        Intrinsics.checkNotNullParameter(type, "it");
        ClassifierDescriptor declaration = type.getConstructor().getDeclarationDescriptor();
        // instanceof is false for null, so a type whose constructor has no declaration yields
        // false without a separate null check.
        return Boolean.valueOf((declaration instanceof TypeAliasDescriptor) || (declaration instanceof TypeParameterDescriptor));
    }
}
