/*
 * Implements the MyPageTwoViewModel.Factory interface by forwarding create(functionId) to a
 * MyPageTwoViewModel_Factory. The static methods wrap one new Impl in an InstanceFactory. Dagger
 * can then inject the assisted factory as a Provider that hands back that same Impl every time.
 */
package li.yapp.sdk.features.point1.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

public final class MyPageTwoViewModel_Factory_Impl implements MyPageTwoViewModel.Factory {
    public final MyPageTwoViewModel_Factory delegateFactory;

    public MyPageTwoViewModel_Factory_Impl(MyPageTwoViewModel_Factory myPageTwoViewModel_Factory) {
        this.delegateFactory = myPageTwoViewModel_Factory;
    }

    @Override
    public MyPageTwoViewModel create(String functionId) {
        return this.delegateFactory.get(functionId);
    }

    /**
     * Each call builds a new Impl. Callers should keep the returned provider and not call this
     * again per view model.
     */
    public static Provider<MyPageTwoViewModel.Factory> create(MyPageTwoViewModel_Factory myPageTwoViewModel_Factory) {
        MyPageTwoViewModel_Factory_Impl myPageTwoViewModel_Factory_Impl = new MyPageTwoViewModel_Factory_Impl(myPageTwoViewModel_Factory);
        return InstanceFactory.create(myPageTwoViewModel_Factory_Impl);
    }

    /**
     * Does the same as create above but returns Dagger's Factory type, for generated code that
     * expects that signature.
     */
    public static Factory<MyPageTwoViewModel.Factory> createFactoryProvider(MyPageTwoViewModel_Factory myPageTwoViewModel_Factory) {
        MyPageTwoViewModel_Factory_Impl myPageTwoViewModel_Factory_Impl = new MyPageTwoViewModel_Factory_Impl(myPageTwoViewModel_Factory);
        return InstanceFactory.create(myPageTwoViewModel_Factory_Impl);
    }
}
