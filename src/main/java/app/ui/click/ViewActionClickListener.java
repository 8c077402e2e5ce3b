/*
 * Dispatches clicks by action code to one of five targets: an adapter row holder, a detail image
 * pager, an image fragment, a shop fragment or a photo pager dialog. Each code casts the target to
 * the type it needs, so a mismatch throws ClassCastException.
 */
package app.ui.click;

import android.view.View;

import androidx.media3.ui.c_2;
import androidx.viewpager.widget.ViewPager;

import li.yapp.sdk.databinding.ContentValviliaDetailImageBinding;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog;

public final class ViewActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                c_2.f_2 holder = (c_2.f_2) target;
                int position = holder.getAdapterPosition();
                if (position == 0) {
                    holder.this$0.f(holder.this$0.E, holder.this$0.a0);
                } else {
                    if (position == 1) {
                        holder.this$0.f(holder.this$0.G, holder.this$0.a0);
                    } else {
                        holder.this$0.I.dismiss();
                    }
                }
                break;
            }
            case 1: {
                YLValviLiaDetailFragment.Companion companion = YLValviLiaDetailFragment.Companion;
                ContentValviliaDetailImageBinding imageBinding = (ContentValviliaDetailImageBinding) target;
                ViewPager viewPager = imageBinding.imagePager;
                // Moves to the next page; ViewPager clamps the index, so on the last page this
                // stays put.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            }
            case 2: {
                YLValviLiaImagePagerDialog.YLValviLiaImageFragment.Companion companion = YLValviLiaImagePagerDialog.YLValviLiaImageFragment.Companion;
                YLValviLiaImagePagerDialog.YLValviLiaImageFragment fragment = (YLValviLiaImagePagerDialog.YLValviLiaImageFragment) target;
                fragment.dialogFragment.dismiss();
                break;
            }
            case 3: {
                YLShopFragment.Companion companion = YLShopFragment.Companion;
                YLShopFragment fragment = (YLShopFragment) target;
                // Leaves the expanded display through the fragment's display controller.
                fragment.displayController.changeDisplayFromExpand();
                break;
            }
            default: {
                YLPhotoPagerDialog.Companion companion = YLPhotoPagerDialog.Companion;
                YLPhotoPagerDialog photoPagerDialog = (YLPhotoPagerDialog) target;
                // Closes the photo pager dialog for code 4 and every other code outside 0 to 3,
                // negatives included.
                photoPagerDialog.dismiss();
                break;
            }
        }
    }
}
