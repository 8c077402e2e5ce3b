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
 * Predicate over a concrete type: true when its declaration is an OwnerDeclaration or a
 * NestedDeclaration.
 */
public final class InterfaceOrClassFilter extends LambdaBase implements Function1 {
    public static final InterfaceOrClassFilter INSTANCE = new InterfaceOrClassFilter();

    public InterfaceOrClassFilter() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object o) {
        TypeModel type = (ConcreteType) o;
        Intrinsics.f(type, "it");
        ClassifierDeclaration declaration = type.getConstructor().getDeclaration();
        // A null declaration fails both instanceof checks and yields false.
        return Boolean.valueOf((declaration instanceof OwnerDeclaration) || (declaration instanceof NestedDeclaration));
    }
}
