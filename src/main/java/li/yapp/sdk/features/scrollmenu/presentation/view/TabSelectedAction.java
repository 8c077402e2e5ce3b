/*
 * Routes a tab selection, given as a boxed Integer, to the fragment's view model by calling
 * onTabSelected with its int value. A null tab fails at unboxing with NullPointerException before
 * reaching the view model.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TabSelectedAction extends Lambda<Unit> implements Function1<Integer, Unit> {
  public final YLScrollMenuFragment fragment;

  public TabSelectedAction(final YLScrollMenuFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(final Integer tab) {
    int index = tab.intValue();

    fragment.getViewModel().onTabSelected(index);

    return Unit.INSTANCE;
  }
}
