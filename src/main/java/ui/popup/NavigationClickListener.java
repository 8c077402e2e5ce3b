/*
 * One click listener class serves three screens, chosen by kind: 0 opens a popup menu of
 * navigation bar buttons, 1 redirects from a home thumbnail entry, and any other value forwards a
 * shop entry's link. The meaning of first and second depends on kind, and onClick casts them to
 * match, so a mismatched pair throws ClassCastException. Each popup row gets a
 * PopupItemClickListener holding its list index, which runs that button's own listener and
 * dismisses the popup.
 */
package ui.popup;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.Iterator;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.core.presentation.util.YLNavigationBar;
import li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt;
import li.yapp.sdk.databinding.CellPopupMenuBinding;
import li.yapp.sdk.databinding.PopupMenuBinding;
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;
import li.yapp.sdk.features.shop.data.api.YLShopJSON;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLLink;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the shop branch.
     */
    public final int kind;
    /**
     * Kind 0 expects the navigation bar and its list of button data; kind 1 expects the entry list
     * adapter and a home entry; any other kind expects a shop entry and a shop detail card.
     */
    public final Object first;
    public final Object second;

    public NavigationClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // kind selects which of the shared click handlers runs
        switch (kind) {
            case 0:
                YLNavigationBar yLNavigationBar = (YLNavigationBar) first;
                List list = (List) second;
                YLNavigationBar.Companion companion = YLNavigationBar.Companion;
                Intrinsics.checkNotNullParameter(yLNavigationBar, "this$0");
                Intrinsics.checkNotNullParameter(list, "$popupButtons");
                Context context = yLNavigationBar.context;
                Intrinsics.checkNotNull(view);
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.navigation_bar_icon_padding);
                // The vertical offset is the icon's clickable size plus its margin and is later
                // negated: for a 48 px size and an 8 px margin the popup appears 56 px higher than
                // a plain drop-down.
                int verticalOffset = context.getResources().getDimensionPixelSize(R.dimen.navigation_bar_icon_clickable_size) + context.getResources().getDimensionPixelSize(R.dimen.navigation_bar_icon_margin);
                PopupWindow popupWindow = new PopupWindow(context);
                popupWindow.setWidth(-2);
                popupWindow.setHeight(-2);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                // Touchable, outside-touchable and focusable are all enabled so the popup takes
                // focus and also receives touches outside its bounds.
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                PopupMenuBinding binding = PopupMenuBinding.inflate(LayoutInflater.from(context), null, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                ViewGroup viewGroup = binding.popupContainer;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "popupContainer");
                // Rows are inflated into popupContainer, which sits inside this same content view,
                // so rows added later still appear in the shown popup.
                popupWindow.setContentView(binding.getRoot());
                Iterator<YLNavigationBar.NavigationBarButtonData> it = list.iterator();
                int index = 0;
                while (it.hasNext()) {
                    int nextIndex = index + 1;
                    // The index is checked before use, so wrapping past Integer.MAX_VALUE throws
                    // through throwIndexOverflow instead of handing a negative position to a row.
                    if (index >= 0) {
                        YLNavigationBar.NavigationBarButtonData next = it.next();
                        CellPopupMenuBinding itemBinding = CellPopupMenuBinding.inflate(LayoutInflater.from(context), viewGroup, false);
                        // Each row's listener captures its position and the whole list, so it
                        // reads the button data by index at click time.
                        itemBinding.getRoot().setOnClickListener(new PopupItemClickListener(list, index, itemBinding, popupWindow));
                        YLNavigationBar.NavigationBarButtonData navigationBarButtonData = next instanceof YLNavigationBar.NavigationBarButtonData ? next : null;
                        if (navigationBarButtonData != null) {
                            ImageView imageView = itemBinding.image;
                            Integer imageId = navigationBarButtonData.getImageId();
                            String imageUrl = navigationBarButtonData.getImageUrl();
                            // A drawable resource id wins over an image URL; with neither, or with
                            // an empty URL, the image view's visibility is left as it is.
                            if (imageId != null) {
                                imageView.setImageResource(imageId.intValue());
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                boolean urlIsEmpty = imageUrl == null || imageUrl.length() == 0;
                                if (!urlIsEmpty) {
                                    Intrinsics.checkNotNull(imageView);
                                    ImageViewBindingAdapterKt.loadImage(imageView, imageUrl);
                                    imageView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The title is set for every row, whatever its image.
                        itemBinding.title.setText(next.getTitle());
                        viewGroup.addView(itemBinding.getRoot());
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // Shown anchored to the clicked view, shifted right by the icon padding and up by
                // the offset computed above.
                popupWindow.showAsDropDown(view, dimensionPixelSize, -verticalOffset, 8388613);
                return;
            case 1:
                YLHomeThumbnailFragment.EntryListAdapter entryListAdapter = (YLHomeThumbnailFragment.EntryListAdapter) first;
                YLHomeJSON.Entry entry = (YLHomeJSON.Entry) second;
                Intrinsics.checkNotNullParameter(entryListAdapter, "this$0");
                // Builds a redirect config from the adapter's fragment for this entry and calls
                // redirect on it.
                YLRedirectConfig.Companion.from(entryListAdapter.fragment).entry(entry).redirect();
                return;
            default:
                YLCommonEntry entry2 = (YLShopJSON.Entry) first;
                YLShopDetailCard yLShopDetailCard = (YLShopDetailCard) second;
                YLShopDetailCard.Companion companion3 = YLShopDetailCard.Companion;
                Intrinsics.checkNotNullParameter(entry2, "$cell");
                Intrinsics.checkNotNullParameter(yLShopDetailCard, "this$0");
                YLLink yLLink = entry2.getUrlYLLink();
                // An empty href ends the click with no effect; otherwise the link reaches the
                // card's callback only when one is set.
                if (yLLink.getHref().length() > 0) {
                    YLShopDetailCard.CallBack callBack = yLShopDetailCard.callBack;
                    if (callBack != null) {
                        callBack.onRowClick(yLLink);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
