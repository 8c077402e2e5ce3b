/*
 * Moves a TabLayout selection indicator between two tabs with a stretching effect. Both tabs'
 * indicator bounds are measured, each edge gets its own eased fraction of the scroll offset, and
 * the drawable's left and right are reset while its top and bottom are kept.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class ElasticTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override // com.google.android.material.tabs.TabIndicatorInterpolator
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable indicator) {
        float leftFraction;
        float rightFraction;
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);
        // The edge in the direction of travel moves first and the other edge catches up, stretching the indicator.
        if (startBounds.left < endBounds.left) {
            // The offset from 0 to 1 maps to a quarter sine wave: sin(πo/2) leads and 1 −
            // cos(πo/2) lags; at offset 0.5 these are about 0.707 and 0.293, and both reach 1 at
            // offset 1.
            double angle = 3.141592653589793d * offset;
            leftFraction = (float) (1.0d - Math.cos(angle / 2.0d));
            rightFraction = (float) Math.sin(angle / 2.0d);
        } else {
            double angle = 3.141592653589793d * offset;
            leftFraction = (float) Math.sin(angle / 2.0d);
            rightFraction = (float) (1.0d - Math.cos(angle / 2.0d));
        }
        int startLeft = (int) startBounds.left;
        int endLeft = (int) endBounds.left;
        LinearInterpolator linearInterpolator = AnimationUtils.LINEAR;
        // Each edge moves its fraction of the distance between tabs; with startLeft 100, endLeft
        // 300 and fraction 0.293, 58.6 rounds to 59, giving left 159.
        int left = Math.round(leftFraction * (endLeft - startLeft)) + startLeft;
        int top = indicator.getBounds().top;
        int startRight = (int) startBounds.right;
        indicator.setBounds(left, top, Math.round(rightFraction * (((int) endBounds.right) - startRight)) + startRight, indicator.getBounds().bottom);
    }
}
