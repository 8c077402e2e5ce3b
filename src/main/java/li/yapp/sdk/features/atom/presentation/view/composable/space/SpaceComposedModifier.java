/*
 * Composed-modifier body that remembers a bounds state and a SizeStateUpdater built on it. It
 * attaches the updater as the onGloballyPositioned callback and adds a GroupBackgroundDrawer that
 * reads the same state. The drawer and the updater therefore share one state object.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import a2.f_2;

import java.util.List;

import app.ui.mainspace.SizeStateUpdater;

import n1.i1_2;
import n1.j_2;

import qd.hb_2;

import sl.l;
import sl.q_2;

import tl.k_2;
import tl.m_2;

/**
 * 配置された範囲を記録し、その範囲をもとに各コンテナ部分をくり抜いて描画する Modifier を組み立てる。
 */
public final class SpaceComposedModifier extends m_2 implements q_2 {

    public final List<AtomSpaceItemProvider.Item.Container> items;
    public final AtomSpaceItemProvider provider;

    public SpaceComposedModifier(List<AtomSpaceItemProvider.Item.Container> list, AtomSpaceItemProvider atomSpaceItemProvider) {
        super(3);
        this.items = list;
        this.provider = atomSpaceItemProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object remembered;
        f_2 composed = (f_2) obj;
        j_2 composer = (j_2) obj2;
        ((Number) obj3).intValue();
        k_2.f(composed, "$this$composed");
        composer.e(-2064166101);
        composer.e(-104284201);
        remembered = composer.g();
        j_2.a_2.a empty = j_2.a_2.a;
        // A new bounds state from hb_2.D(f2.d_2.e) is created and passed to composer.B only when
        // composer.g() returns the j_2.a_2.a value; otherwise the returned object is used as the
        // state.
        if (remembered == empty) {
            remembered = hb_2.D(f2.d_2.e);
            composer.B(remembered);
        }
        i1_2 boundsState = (i1_2) remembered;
        composer.F();
        composer.e(-104284144);
        remembered = composer.g();
        // The updater follows the same pattern, wrapping the boundsState obtained above.
        if (remembered == empty) {
            remembered = new SizeStateUpdater(boundsState);
            composer.B(remembered);
        }
        l onGloballyPositioned = (l) remembered;
        composer.F();
        // The updater and the GroupBackgroundDrawer share boundsState, so the layout bounds the
        // drawer subtracts come from that same state object.
        composed = androidx.compose.ui.draw.a_2.b(androidx.compose.ui.layout.d_2.a(composed, onGloballyPositioned), new GroupBackgroundDrawer(this.items, this.provider, boundsState));
        composer.F();
        return composed;
    }
}
