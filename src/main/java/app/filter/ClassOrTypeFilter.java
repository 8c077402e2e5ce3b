package app.filter;

import descriptors.ClassifierDeclaration;
import descriptors.NestedDeclaration;
import descriptors.OwnerDeclaration;

import functions.Function1;

import jvm.Intrinsics;
import jvm.LambdaBase;

import types.ConcreteType;
import types.TypeModel;

/**
 * Predicate over a concrete type: true only when its declaration is nested and its owner is an
 * OwnerDeclaration.
 */
public final class ClassOrTypeFilter extends LambdaBase implements Function1 {
    public static final ClassOrTypeFilter INSTANCE = new ClassOrTypeFilter();

    public ClassOrTypeFilter() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object o) {
        TypeModel type = (ConcreteType) o;
        Intrinsics.f(type, "it");
        ClassifierDeclaration declaration = type.getConstructor().getDeclaration();
        if (declaration != null) {
            return Boolean.valueOf((declaration instanceof NestedDeclaration) && ((NestedDeclaration) declaration).getOwner() instanceof OwnerDeclaration);
        }
        // A type with no declaration never matches.
        return false;
    }
}
