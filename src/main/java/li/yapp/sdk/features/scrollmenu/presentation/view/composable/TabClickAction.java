/*
 * Wraps a tab index and a selection callback into a no-argument click action that invokes the
 * callback with the boxed index each time. ScrollMenuItemsContent creates it with the raw
 * lazy-list index rather than the wrapped position, so the callback receives the raw index.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TabClickAction extends Lambda implements Function0 {
  public final Function1<Integer, Unit> onClick;

  public final int index;

  public TabClickAction(final int index, final Function1 onClick) {
    super(0);
    this.onClick = onClick;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    Integer value = this.index;
    this.onClick.invoke(value);
    return Unit.INSTANCE;
  }
}
