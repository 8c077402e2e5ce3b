/*
 * Pre-draw listener that, before every frame, sets the card's corner radius to percent times the
 * shorter of its width and height; for example 200 by 120 px with percent 0.25 gives 30.
 */
package app.view;

import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

/** Keeps the card's corner radius at a fixed fraction of its shorter side. */
public final class CardCornerRadiusListener implements ViewTreeObserver.OnPreDrawListener {
    public final CardView view;
    public final float percent;

    public CardCornerRadiusListener(CardView cardView, float percent) {
        this.view = cardView;
        this.percent = percent;
    }

    @Override
    public final boolean onPreDraw() {
        CardView cardView = this.view;
        Intrinsics.checkNotNullParameter(cardView, "$this_setCardCornerRadiusPercent");
        float radius = ((float) Math.min(cardView.getWidth(), cardView.getHeight())) * this.percent;
        // Only calls the setter when the value changed, so a steady size leaves the card alone.
        if (cardView.getRadius() != radius) {
            cardView.setRadius(radius);
        }
        return true;
    }
}
