/*
 * Forwards a click on a detail-screen pager image to the adapter's listener. It sends the clicked
 * ImageView, the adapter's full URL list and the image's position, so the receiver can tell which
 * image was chosen.
 */
package app.valvilia.listeners;

import android.view.View;
import android.widget.ImageView;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;

public final class ImageClickListener implements View.OnClickListener {
    public final YLValviLiaDetailFragment.ImagePagerAdapter adapter;
    public final ImageView imageView;
    public final int position;

    public ImageClickListener(YLValviLiaDetailFragment.ImagePagerAdapter adapter, ImageView imageView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener and urls are read at click time, not captured at construction.
        adapter.listener.onImageClick(imageView, adapter.urls, position);
    }
}
