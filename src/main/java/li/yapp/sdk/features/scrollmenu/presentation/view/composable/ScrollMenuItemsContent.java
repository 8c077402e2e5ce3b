/*
 * Renders one tab of the scroll menu bar for a lazy list item. The list position is mapped onto
 * items by modulo, so positions past the end wrap around. It picks the item, works out selection
 * and width, caches a TabClickAction in the composer, and passes everything to
 * ScrollMenuBarKt.MenuItem. The dirty flags and composer.getSkipping decide whether the whole body
 * is skipped.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ScrollMenuItemsContent extends Lambda implements Function4 {
  public final List<ScrollMenuData.Item> items;

  public final Integer selectedIndex;

  public final ScrollMenuData.Settings settings;

  public final Map<Integer, Float> itemWidths;

  public final Function1<Integer, Unit> onTabSelected;

  public ScrollMenuItemsContent(final List<ScrollMenuData.Item> items,
      final Integer selectedIndex, final ScrollMenuData.Settings settings,
      final Map<Integer, Float> itemWidths, final Function1<? super Integer, Unit> onTabSelected) {
    super(4);
    this.items = items;
    this.selectedIndex = selectedIndex;
    this.settings = settings;
    this.itemWidths = itemWidths;
    this.onTabSelected = (Function1<Integer, Unit>) onTabSelected;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2, final Object p3,
      final Object p4) {
    LazyItemScope it = (LazyItemScope) p1;

    int index = ((Number) p2).intValue();

    Composer composer = (Composer) p3;

    int dirty = ((Number) p4).intValue();

    Intrinsics.checkNotNullParameter(it, "$this$items");

    // If the caller left the index bits of dirty unset, they are filled from
    // composer.changed(index): 32 when the index changed, 16 otherwise.
    if ((dirty & 0x70) == 0) {
      dirty |= composer.changed(index) ? 32 : 16;
    }

    if ((dirty & 0x2d1) == 144 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      List<ScrollMenuData.Item> list = this.items;

      // items must be non-empty, since every modulo below divides by its size. Example: with 3
      // items, position 7 shows item 1, and a selectedIndex of 4 also reduces to 1, so that tab is
      // selected.
      ScrollMenuData.Item item = list.get(index % list.size());

      boolean isSelected = index % list.size() == this.selectedIndex.intValue() % list.size();

      Modifier.Companion companion = Modifier.Companion.INSTANCE;

      ScrollMenuData.Settings settings = this.settings;

      Modifier heightModifier = SizeKt.height(companion, settings.getMenu().getHeight_D9Ej5fM());

      Integer position = index % list.size();

      // Items without a measured width get zero width.
      Float width = this.itemWidths.get(position);

      Modifier menuTabItemModifier = SizeKt.width(heightModifier, width != null ? width.floatValue() : 0);

      ScrollMenuData.Settings.MenuSettings menu = settings.getMenu();

      ScrollMenuData.Settings.IndicatorSetting indicator = settings.getIndicator();

      composer.startReplaceableGroup(607989515);

      Function1<Integer, Unit> onTabSelected = this.onTabSelected;

      // The click action is rebuilt when onTabSelected is a different instance, or when the index
      // bits read 32, the value set above when the index changed. Otherwise the remembered action
      // is reused, so onClick stays the same object across recompositions.
      boolean invalid = composer.changedInstance(onTabSelected) | (dirty & 0x70) == 32;

      Object value = composer.rememberedValue();

      if (invalid || value == Composer.Companion.EMPTY) {
        value = new TabClickAction(index, onTabSelected);

        composer.updateRememberedValue(value);
      }

      Function0 onClick = (Function0) value;

      composer.endReplaceableGroup();

      ScrollMenuBarKt.MenuItem(menuTabItemModifier, item, menu, indicator, isSelected, onClick,
          composer, 4672);
    }

    return Unit.INSTANCE;
  }
}
