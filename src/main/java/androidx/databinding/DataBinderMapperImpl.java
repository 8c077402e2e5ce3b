/*
 * Resolves data-binding layouts to their binding classes at run time, by reflection. The
 * constructor reads each LAYOUTS name's id from R.layout and fills two lookups: tag to id, and id
 * to table row. getLayoutId answers tag lookups. getDataBinder uses the id lookup and falls back
 * to a class name that className builds from the resource entry name. A missing or throwing
 * binding class shows up only when getDataBinder is called for that layout. convertBrIdToString
 * maps BR ids back to their names.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * The app's data-binding mapper (written by hand in place of the one the data-binding compiler
 * generates): maps each data-binding layout of li.yapp.sdk to its *BindingImpl class. The root view
 * of such a layout carries the tag "layout/NAME_0", which is checked before binding.
 * The Impl classes are looked up by name, so a layout whose binding is not built is reported
 * when it is bound instead of breaking every other binding. A layout missing from the table is
 * bound to the class named after it (layout foo_bar -> li.yapp.sdk.databinding.FooBarBindingImpl).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each row pairs a layout resource name with a fully qualified binding class name. The first
     * item must match an R.layout field name exactly, because the constructor reads it
     * reflectively and drops the row otherwise. The class name is taken as it stands and need not
     * follow the layout name: activity_pr_search maps to ActivityDrasaTraBindingImpl.
     */
    private static final String[][] LAYOUTS = {
            {"actionbar_photo_frame", "li.yapp.sdk.databinding.ActionbarPhotoFrameBindingImpl"},
            {"activity_pr_search", "li.yapp.sdk.databinding.ActivityDrasaTraBindingImpl"},
            {"card_shop_detail", "li.yapp.sdk.databinding.CardShopDetailBindingImpl"},
            {"card_shop_list", "li.yapp.sdk.databinding.CardShopListBindingImpl"},
            {"cell_barcode_reader_history", "li.yapp.sdk.databinding.CellBarcodeReaderHistoryBindingImpl"},
            {"cell_bio_carousel", "li.yapp.sdk.databinding.CellBioCarouselBindingImpl"},
            {"cell_coupon_list", "li.yapp.sdk.databinding.CellCouponListBindingImpl"},
            {"cell_ec_connect_category_child", "li.yapp.sdk.databinding.CellValviLiaCategoryChildBindingImpl"},
            {"cell_ec_connect_category_parent", "li.yapp.sdk.databinding.CellValviLiaCategoryParentBindingImpl"},
            {"cell_ec_connect_color_variation_item", "li.yapp.sdk.databinding.CellValviLiaColorVariationItemBindingImpl"},
            {"cell_ec_connect_related_item", "li.yapp.sdk.databinding.CellValviLiaRelatedItemBindingImpl"},
            {"cell_ec_connect_size_variation_item", "li.yapp.sdk.databinding.CellValviLiaSizeVariationItemBindingImpl"},
            {"cell_share_menu", "li.yapp.sdk.databinding.CellShareMenuBindingImpl"},
            {"content_valvilia_detail_image", "li.yapp.sdk.databinding.ContentValviliaDetailImageBindingImpl"},
            {"content_valvilia_detail_price", "li.yapp.sdk.databinding.ContentValviliaDetailPriceBindingImpl"},
            {"content_valvilia_detail_stock", "li.yapp.sdk.databinding.ContentValviliaDetailStockBindingImpl"},
            {"fragment_auth", "li.yapp.sdk.databinding.FragmentAuthBindingImpl"},
            {"fragment_coupon_detail", "li.yapp.sdk.databinding.FragmentCouponDetailBindingImpl"},
            {"fragment_photo_frame", "li.yapp.sdk.databinding.FragmentPhotoFrameBindingImpl"},
            {"fragment_point_card", "li.yapp.sdk.databinding.FragmentPointCardBindingImpl"},
            {"fragment_shop_list", "li.yapp.sdk.databinding.FragmentShopListBindingImpl"},
            {"fragment_shop_map", "li.yapp.sdk.databinding.FragmentShopMapBindingImpl"},
            {"item_ec_connect_search_drill_down", "li.yapp.sdk.databinding.ItemValviLiaSearchDrillDownBindingImpl"},
            {"item_ec_connect_search_price", "li.yapp.sdk.databinding.ItemValviLiaSearchPriceBindingImpl"},
            {"item_ec_connect_search_sale", "li.yapp.sdk.databinding.ItemValviLiaSearchSaleBindingImpl"},
            {"item_ec_connect_search_sort", "li.yapp.sdk.databinding.ItemValviLiaSearchSortBindingImpl"},
            {"toolbar_photo_frame", "li.yapp.sdk.databinding.ToolbarPhotoFrameBindingImpl"},
    };

    /**
     * Filled only with rows whose layout exists in R.layout. Keys have the form layout/NAME_0,
     * e.g. layout/fragment_auth_0 maps to the fragment_auth id.
     */
    private final HashMap<String, Integer> layoutIds = new HashMap<>();
    /**
     * Maps a layout id to its LAYOUTS row (name, class); getDataBinder consults this before any
     * fallback.
     */
    private final SparseArray<String[]> byLayoutId = new SparseArray<>();

    /**
     * Runs once per mapper and checks every row against the built R.layout, so a layout absent
     * from the build leaves no trace in either map.
     */
    DataBinderMapperImpl() {
        for (String[] entry : LAYOUTS) {
            try {
                // getInt(null) reads the static int field. A name not in R.layout throws
                // NoSuchFieldException, and that row is left out of both maps.
                int layoutId = R.layout.class.getField(entry[0]).getInt(null);
                layoutIds.put("layout/" + entry[0] + "_0", layoutId);
                byLayoutId.put(layoutId, entry);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // the layout is not in this build
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null for any id outside the table. Such a layout is handled only if the view's tag
        // starts with layout/; otherwise null is returned.
        String[] entry = byLayoutId.get(layoutId);
        if (entry == null) {
            Object tag = view.getTag();
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
                return null;
            }
            // Fallback row built from the resource entry name, e.g. an unlisted layout
            // item_news_row gives li.yapp.sdk.databinding.ItemNewsRowBindingImpl.
            String name = view.getResources().getResourceEntryName(layoutId);
            entry = new String[] {name, "li.yapp.sdk.databinding." + className(name) + "BindingImpl"};
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The check below needs the exact tag of this layout. A fallback view tagged layout/x_0
        // passes the prefix test above but throws here unless x is its own entry name.
        if (!("layout/" + entry[0] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + entry[0] + " is invalid. Received: " + tag);
        }
        try {
            // The binding class must have a public constructor taking (DataBindingComponent,
            // View). A missing class or constructor falls into the ReflectiveOperationException
            // branch below.
            return (ViewDataBinding) Class.forName(entry[1])
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps whatever the constructor threw. A RuntimeException
            // is rethrown as is, so the binding's own error reaches the caller, and anything else
            // is wrapped. This catch must stay before its supertype ReflectiveOperationException,
            // since Java rejects the reverse order.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class for layout " + entry[0], e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for null, the same value used for every unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = layoutIds.get(tag);
        if (layoutId != null) {
            return layoutId;
        }
        // Fallback for tags missing from the table. Only layout/NAME_0 forms are tried:
        // substring(7, length - 2) strips the 7-character layout/ prefix and the _0 suffix, e.g.
        // layout/fragment_auth_0 -> fragment_auth. An unknown name ends in 0.
        if (!tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }

    private static String className(String layoutName) {
        StringBuilder name = new StringBuilder();
        // Splits on underscores and upper-cases the first letter of each part, e.g.
        // cell_coupon_list -> CellCouponList. Empty parts from doubled or edge underscores are
        // skipped, so a__b -> AB.
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.toString();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the four ids declared in BR have names; any other id yields null.
        switch (localId) {
            case BR._all: return "_all";
            case BR.cell: return "cell";
            case BR.item: return "item";
            case BR.viewModel: return "viewModel";
            default: return null;
        }
    }
}
