// Stand-in for Picasso's request creator under an obfuscated name: hands on to
// com.squareup.picasso.RequestCreator.
package com.b.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

public class ba {
	// Picasso holds targets weakly; these are kept until their image has come or failed.
	private static final Set<Target> pending = new HashSet<>();

	private final RequestCreator request;

	ba(RequestCreator request) {
		this.request = request;
	}

	public ba a(int width, int height) {
		request.resize(width, height);
		return this;
	}

	public void a(ImageView view) {
		request.into(view);
	}

	public void a(final av target) {
		Target t = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				pending.remove(this);
				target.a(bitmap, ag.valueOf(from.name()));
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				pending.remove(this);
				target.b(errorDrawable);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
				target.a(placeHolderDrawable);
			}
		};
		pending.add(t);
		request.into(t);
	}
}
