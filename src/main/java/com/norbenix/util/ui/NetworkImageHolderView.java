/*
 * Supplies banner pages that load an image URL with Glide into a center-cropped ImageView, showing
 * a fixed drawable while the image loads and when loading fails.
 */
package com.norbenix.util.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * <p>描述：ConvenientBanner实现的网络图片加载类</p>
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;
    private int mDefaultResource;

    public NetworkImageHolderView(int $defaultResource) {
        mDefaultResource = $defaultResource;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {

        // UpdateUI relies on createView having run first, because imageView is assigned only
        // there. Setting the default image at once drops a reused view's previous picture before
        // Glide starts.
        imageView.setImageResource(mDefaultResource);
        Glide.with(imageView.getContext())
                .load(data)
                .error(mDefaultResource)
                .placeholder(mDefaultResource)
                .into(imageView);
    }
}
