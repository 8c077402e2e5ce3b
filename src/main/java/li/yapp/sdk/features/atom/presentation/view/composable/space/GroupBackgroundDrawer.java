/*
 * Draw-with-content callback that draws the layout's content clipped by a path. The path covers
 * the layout size and has each container's inner rounded rectangle combined into it. Container
 * bounds come from provider.g, keyed by blueprint, and layoutBoundsState supplies the layout's own
 * bounds. Both must use the same coordinate space for the offsets below to line up.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import app.analytics.d0_2;
import app.analytics.j0_2;

import fl.o_2;

import g2.g0_2;
import g2.h_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import n1.i1_2;

import sl.l;

import tl.k_2;
import tl.m_2;

/**
 * 各コンテナの内側の領域をくり抜いたパスでクリップしてコンテンツを描画する。
 */
public final class GroupBackgroundDrawer extends m_2 implements l {

    public final List<AtomSpaceItemProvider.Item.Container> items;
    public final AtomSpaceItemProvider provider;
    public final i1_2<f2.d_2> layoutBoundsState;

    public GroupBackgroundDrawer(List<AtomSpaceItemProvider.Item.Container> list, AtomSpaceItemProvider atomSpaceItemProvider,
                                 i1_2<f2.d_2> layoutBoundsState) {
        super(1);
        this.items = list;
        this.provider = atomSpaceItemProvider;
        this.layoutBoundsState = layoutBoundsState;
    }

    @Override
    public final Object invoke(Object obj) {
        i2.c_2 drawWithContent = (i2.c_2) obj;
        k_2.f(drawWithContent, "$this$drawWithContent");
        List list = this.items;
        // With no containers, no path is built and the content is drawn unclipped in the else
        // branch.
        if (!list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AtomSpaceItemProvider.Item.Container next = (AtomSpaceItemProvider.Item.Container) it.next();
                f2.d_2 bounds = this.provider.g.get(next.getBlueprint());
                h_2 innerBoundsPath = null;
                // A container whose blueprint has no entry in provider.g adds no path, so it
                // contributes nothing to the clip.
                if (bounds != null) {
                    // Bounds are shifted into the layout's own frame. Left and top subtract the
                    // layout's origin; right reduces to bounds.c minus layoutBounds.a, and bottom
                    // to bounds.d minus layoutBounds.b. Example: layout (100, 200, 500, 800) and
                    // bounds (120, 250, 480, 400) give 20, 50, 380, 200.
                    float left = bounds.a - ((f2.d_2) this.layoutBoundsState.getValue()).a;
                    float top = bounds.b - ((f2.d_2) this.layoutBoundsState.getValue()).b;
                    f2.d_2 layoutBounds = (f2.d_2) this.layoutBoundsState.getValue();
                    float right = layoutBounds.c - layoutBounds.a + bounds.c - ((f2.d_2) this.layoutBoundsState.getValue()).c;
                    f2.d_2 layoutBounds2 = (f2.d_2) this.layoutBoundsState.getValue();
                    float bottom = layoutBounds2.d - layoutBounds2.b + bounds.d - ((f2.d_2) this.layoutBoundsState.getValue()).d;
                    f2.e_2 roundRect = new f2.e_2(left, top, right, bottom,
                            next.getInnerCornerRadius().a, next.getInnerCornerRadius().b,
                            next.getInnerCornerRadius().d, next.getInnerCornerRadius().c);
                    innerBoundsPath = a.a_2.f();
                    innerBoundsPath.d(roundRect);
                }
                if (innerBoundsPath != null) {
                    arrayList.add(innerBoundsPath);
                }
            }
            // The starting path uses width c − a and height d − b of the layout bounds, placed at
            // f2.c_2.b.
            h_2 clipPath = a.a_2.f();
            long origin = f2.c_2.b;
            f2.d_2 layoutBounds3 = (f2.d_2) this.layoutBoundsState.getValue();
            clipPath.n(d0_2.c(origin, j0_2.b(layoutBounds3.c - layoutBounds3.a, layoutBounds3.d - layoutBounds3.b)));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                h_2 combinedPath = a.a_2.f();
                // Each container path is combined into the running clipPath with operation 1,
                // producing a fresh path at each step. A false result throws instead of drawing
                // with a partial clip.
                if (!combinedPath.h(1, clipPath, (g0_2) it2.next())) {
                    throw new IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.");
                }
                clipPath = combinedPath;
            }
            i2.a_2.b drawContext = drawWithContent.G0();
            // previousSize is read before clipping and written back after the content is drawn,
            // leaving the draw context's size as it was. The h() and q() calls surround the
            // clipped drawing.
            long previousSize = drawContext.b();
            drawContext.c().h();
            drawContext.a.a(clipPath, 1);
            drawWithContent.n1();
            drawContext.c().q();
            drawContext.a(previousSize);
        } else {
            drawWithContent.n1();
        }
        return o_2.a;
    }
}
