/*
 * Kotlin lambda that turns a MyPageTwoViewModel.Factory into a view model for a fixed functionId.
 * The id is captured at construction, and each invoke passes it to factory.create, so every view
 * model it makes shares that id.
 */
package li.yapp.sdk.features.point1.presentation.view;

import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyPageTwoViewModelCreator extends Lambda implements Function1 {
    public final String $functionId;

    public MyPageTwoViewModelCreator(String functionId) {
        super(1);
        this.$functionId = functionId;
    }

    @Override
    public final Object invoke(Object o) {
        MyPageTwoViewModel.Factory factory = (MyPageTwoViewModel.Factory) o;
        // A null factory fails here with Kotlin's parameter-null exception before create is
        // reached.
        Intrinsics.checkNotNullParameter(factory, "factory");
        return factory.create(this.$functionId);
    }
}
