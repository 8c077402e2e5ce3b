/*
 * Measure step of the main space lazy layout. It keeps each group blueprint with its index in the
 * full list and measures the groups one after another, each starting where the previous one ended.
 * It stops once the running top reaches o3.a_2.g(constraints) plus the layout top offset. If the
 * measured items include the last blueprint index, the last measured group's height is reported to
 * the state and, as Dp, to onDpChanged. The collected items then go to a MainSpaceLayoutPlacer.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import d1.e0_2;

import fl.o_2;

import gl.a0_2;
import gl.v_2;
import gl.y_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint;

import app.ui.mainspace.BlockIndexMapper;
import app.ui.mainspace.ItemRunFinder;
import app.ui.mainspace.MeasureItem;

import sl.l;
import sl.p_2;

import tl.k_2;
import tl.m_2;

public final class MainSpaceLazyLayoutMeasure extends m_2 implements p_2 {

    public final List<ViewBlueprint> blueprints;
    public final MainSpaceState state;
    public final o3.c_2 density;
    public final l<Dp, o_2> onDpChanged;

    public MainSpaceLazyLayoutMeasure(List<? extends ViewBlueprint> list, MainSpaceState mainSpaceState,
                                      o3.c_2 density, l<? super Dp, o_2> onDpChanged) {
        super(2);
        this.blueprints = (List<ViewBlueprint>) list;
        this.state = mainSpaceState;
        this.density = density;
        this.onDpChanged = (l<Dp, o_2>) onDpChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0_2 LazyLayout = (e0_2) obj;
        long constraints = ((o3.a_2) obj2).a;
        k_2.f(LazyLayout, "$this$LazyLayout");
        ArrayList layoutItems = new ArrayList();
        List<ViewBlueprint> list = this.blueprints;
        // Only GroupViewBlueprint entries are kept, each paired with its index in the full
        // blueprints list. Indices therefore stay those of the full list even though non-group
        // entries are skipped.
        Iterator it = v_2.y0(list).iterator();
        ArrayList groups = new ArrayList();
        while (it.hasNext()) {
            a0_2 indexed = (a0_2) it.next();
            ViewBlueprint viewBlueprint = (ViewBlueprint) indexed.b;
            GroupViewBlueprint group = viewBlueprint instanceof GroupViewBlueprint ? (GroupViewBlueprint) viewBlueprint : null;
            a0_2 item = group != null ? new a0_2(indexed.a, group) : null;
            if (item != null) {
                groups.add(item);
            }
        }
        // The content size cache is reset on every measure, before any group is measured.
        this.state.resetContentSizeCache$YappliSDK_release();
        int top = 0;
        Iterator it2 = groups.iterator();
        while (it2.hasNext()) {
            a0_2 indexedGroup = (a0_2) it2.next();
            int index = indexedGroup.a;
            GroupViewBlueprint data = (GroupViewBlueprint) indexedGroup.b;
            MeasureResult result;
            if (data instanceof VerticalGroupViewBlueprint) {
                // Both branches pass the same child constraints: o3.a_2.h(constraints), and
                // o3.a_2.g(constraints) plus the top offset, which matches the limit the stop test
                // uses below. Vertical groups also get a BlockIndexMapper and an ItemRunFinder
                // over the full list.
                long childConstraints = o3.b_2.b(o3.a_2.h(constraints), o3.a_2.g(constraints) + this.state.getLayoutTopOffset$YappliSDK_release(), 5);
                result = MainSpaceKt._access$measureVerticalGroup_7Fe8Tnw(LazyLayout, this.density, top, 0, childConstraints,
                        new MeasureItem<>(index, data), new BlockIndexMapper(data, list),
                        new ItemRunFinder(list));
            } else {
                result = MainSpaceKt._access$measureGroup_DIyivk0(LazyLayout, top, 0,
                        o3.b_2.b(o3.a_2.h(constraints), o3.a_2.g(constraints) + this.state.getLayoutTopOffset$YappliSDK_release(), 5),
                        new MeasureItem<>(index, data));
            }
            // result.b becomes the top of the next group, so each group is measured below the
            // previous one.
            top = result.b;
            layoutItems.addAll((Collection) result.a);
            // Example: with o3.a_2.g(constraints) at 800 and an offset of 300, the limit is 1100.
            // Groups ending at 600 and 1150 are measured, then the loop stops and later groups are
            // not.
            if (top >= o3.a_2.g(constraints) + this.state.getLayoutTopOffset$YappliSDK_release()) {
                break;
            }
        }
        // 最後の要素まで計測できた場合は、コンテンツ全体の高さを通知する
        int reachedLast = 0;
        if (!layoutItems.isEmpty()) {
            for (Object element : layoutItems) {
                // Any item whose index is at least blueprints.size() − 1 counts as reaching the
                // end. With an empty layoutItems list, nothing is reported.
                if (((MeasureResult.LayoutItem) element).getIndex() >= this.blueprints.size() - 1) {
                    reachedLast = 1;
                    break;
                }
            }
        }
        if (reachedLast != 0) {
            // Searches from the end for the last GROUP item. When the end was reached, the list
            // must hold one, or NoSuchElementException is thrown.
            ListIterator listIterator = layoutItems.listIterator(layoutItems.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    throw new NoSuchElementException("List contains no element matching the predicate.");
                }
                Object object = listIterator.previous();
                if (((MeasureResult.LayoutItem) object).getType() == MeasureResult.LayoutItem.Type.GROUP) {
                    MeasureResult.LayoutItem lastGroup = (MeasureResult.LayoutItem) object;
                    // The full height is that group's top plus its placeable's z value; the value
                    // passed to onDpChanged is density.j of it.
                    int contentsHeight = lastGroup.getTop() + lastGroup.getPlaceable().z;
                    this.state.onContentsSizeFullMeasured$YappliSDK_release(contentsHeight, o3.a_2.g(constraints));
                    this.onDpChanged.invoke(Dp.box_impl(Dp.constructor_impl(this.density.j(contentsHeight))));
                    break;
                }
            }
        }
        // The placer gets the same state, so the top offset used here also shifts the placement.
        return LazyLayout.g0(o3.a_2.h(constraints), o3.a_2.g(constraints), y_2.y, new MainSpaceLayoutPlacer(layoutItems, this.state));
    }
}
