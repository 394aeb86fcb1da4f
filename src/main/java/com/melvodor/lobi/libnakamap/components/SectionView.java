package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A section of a screen: an optional header image above the section's content.
 */
public class SectionView extends LinearLayout {

    private final ImageView image;

    public SectionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Added in the constructor, before any XML children, so the image is always the first and
        // topmost child.
        this.image = new ImageView(context);
        // GONE takes no space until an image is set.
        this.image.setVisibility(View.GONE);
        addView(this.image);
    }

    /** null hides the image. */
    public void setImage(final Drawable drawable) {
        this.image.setImageDrawable(drawable);
        this.image.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }
}
