/*
 * Builds the category-child view model. invoke receives the view model's Factory and passes it the
 * fragment's title label, category info and position, each read through the fragment's static
 * accessor methods, plus the fragment itself.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel;

import sl.l;

import tl.m_2;

public final class CategoryChildFactoryLambda extends m_2 implements l {
    public final YLValviLiaCategoryChildFragment fragment;

    public CategoryChildFactoryLambda(YLValviLiaCategoryChildFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be this Factory type; any other object makes the cast throw
        // ClassCastException.
        YLValviLiaCategoryChildViewModel.Factory factory = (YLValviLiaCategoryChildViewModel.Factory) o;
        return factory.create(YLValviLiaCategoryChildFragment._access$getTitleLabel(this.fragment), YLValviLiaCategoryChildFragment._access$getCategoryInfo(this.fragment), YLValviLiaCategoryChildFragment._access$getPosition(this.fragment), this.fragment);
    }
}
