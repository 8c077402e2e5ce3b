/*
 * Turns a YLValviLiaCategoryViewModel.Factory into a view model by passing it the fragment stored
 * at construction. The 1 given to super matches the single argument that invoke takes.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel;



public final class CategoryFactoryLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final YLValviLiaCategoryFragment fragment;

    public CategoryFactoryLambda(YLValviLiaCategoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        YLValviLiaCategoryViewModel.Factory factory = (YLValviLiaCategoryViewModel.Factory) o;
        return factory.create(this.fragment);
    }
}
