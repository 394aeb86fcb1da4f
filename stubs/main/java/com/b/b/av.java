// Stand-in for Picasso's Target under its obfuscated name: a(Bitmap, ag) when loaded, b(Drawable)
// when failed, a(Drawable) before loading.
package com.b.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface av {
	void a(Bitmap bitmap, ag from);

	void b(Drawable errorDrawable);

	void a(Drawable placeHolderDrawable);
}
