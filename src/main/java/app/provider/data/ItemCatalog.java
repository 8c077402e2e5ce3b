package app.provider.data;

import app.proto.a_2;
import app.proto.b_2;
import app.proto.c_2;
import app.proto.m_2;
import app.proto.p_2;
import app.proto.r_2;
import app.proto.t_2;

import java.util.List;

import jn.f_2;
import jn.h_2;

/**
 * Holds keyed lists of a_2 items per content kind. Menus, tabs, cards and dialogs are always null
 * after construction, so readers of those four fields must handle null.
 */
public class ItemCatalog {

    public final h_2.e_2<c_2, List<a_2>> sectionsByKey;
    public final h_2.e_2<b_2, List<a_2>> bannersByKey;
    public final h_2.e_2<dn.h_2, List<a_2>> categoriesByKey;
    public final h_2.e_2<dn.h_2, List<a_2>> menusByKey;
    public final h_2.e_2<m_2, List<a_2>> layoutsByKey;
    public final h_2.e_2<m_2, List<a_2>> headersByKey;
    public final h_2.e_2<m_2, List<a_2>> footersByKey;
    public final h_2.e_2<m_2, List<a_2>> tabsByKey;
    public final h_2.e_2<m_2, List<a_2>> cardsByKey;
    public final h_2.e_2<m_2, List<a_2>> dialogsByKey;
    public final h_2.e_2<dn.f_2, List<a_2>> ribbonsByKey;
    /**
     * Unlike the other maps, each key maps to a single a_2.b_2.c_2 value, not a list.
     */
    public final h_2.e_2<m_2, a_2.b_2.c_2> detailsByKey;
    public final h_2.e_2<t_2, List<a_2>> listsByKey;
    public final h_2.e_2<p_2, List<a_2>> gridsByKey;
    public final h_2.e_2<r_2, List<a_2>> pagesByKey;

    public final f_2 settings;

    /**
     * navigationItemsByKey is accepted but never read; the parameter order differs from the field
     * order, so callers must match positions by type and name.
     */
    public ItemCatalog(f_2 settings, h_2.e_2<dn.h_2, List<a_2>> navigationItemsByKey, h_2.e_2<c_2, List<a_2>> sectionsByKey, h_2.e_2<b_2, List<a_2>> bannersByKey, h_2.e_2<dn.h_2, List<a_2>> categoriesByKey, h_2.e_2<m_2, List<a_2>> layoutsByKey, h_2.e_2<m_2, List<a_2>> headersByKey, h_2.e_2<m_2, List<a_2>> footersByKey, h_2.e_2<dn.f_2, List<a_2>> ribbonsByKey, h_2.e_2<m_2, a_2.b_2.c_2> detailsByKey, h_2.e_2<t_2, List<a_2>> listsByKey, h_2.e_2<p_2, List<a_2>> gridsByKey, h_2.e_2<r_2, List<a_2>> pagesByKey) {
        this.settings = settings;
        this.sectionsByKey = sectionsByKey;
        this.bannersByKey = bannersByKey;
        this.categoriesByKey = categoriesByKey;
        // navigationItemsByKey is not stored; menus, tabs, cards and dialogs stay unset
        this.menusByKey = null;
        this.layoutsByKey = layoutsByKey;
        this.headersByKey = headersByKey;
        this.footersByKey = footersByKey;
        this.cardsByKey = null;
        this.tabsByKey = null;
        this.dialogsByKey = null;
        this.ribbonsByKey = ribbonsByKey;
        this.detailsByKey = detailsByKey;
        this.listsByKey = listsByKey;
        this.gridsByKey = gridsByKey;
        this.pagesByKey = pagesByKey;

    }
}
