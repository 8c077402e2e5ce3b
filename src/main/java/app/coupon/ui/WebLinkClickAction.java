package app.coupon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

/**
 * Passes the web link to the fragment's web link click handler.
 */
public final class WebLinkClickAction extends Lambda implements Function0 {
    public final YLCouponDetailFragment fragment;
    public final YLCouponDetailCell.WebLink webLink;

    /**
     * @param fragment fragment instance
     * @param webLink  clicked web link
     */
    public WebLinkClickAction(
            YLCouponDetailFragment fragment,
            YLCouponDetailCell.WebLink webLink
    ) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.fragment = fragment;
        this.webLink = webLink;
    }

    @Override
    public final Object invoke() {
        // The link is captured when the action is built, so each button reports its own link.
        fragment.onWebLinkClick(webLink);
        // Returns Unit to satisfy the Function0 contract.
        return Unit.INSTANCE;
    }
}
