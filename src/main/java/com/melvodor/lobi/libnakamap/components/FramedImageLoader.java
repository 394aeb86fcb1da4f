package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * An image view that loads its picture from a URL.
 */
public class FramedImageLoader extends ImageView {

    /**
     * The two-argument constructor lets this view be inflated from XML.
     */
    public FramedImageLoader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads url scaled to size x size pixels. */
    public void loadImage(final String url, final int size) {
        // Scales to a size x size square. A newer load into this view replaces a pending one.
        Picasso.with(getContext()).load(url).resize(size, size).into(this);
    }
}
