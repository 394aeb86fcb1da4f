// Stand-in for Picasso under its obfuscated names (ac = Picasso): hands on to
// com.squareup.picasso 2.5.2.
package com.b.b;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class ac {
	private final Picasso picasso;

	private ac(Picasso picasso) {
		this.picasso = picasso;
	}

	public static ac a(Context context) {
		return new ac(Picasso.with(context));
	}

	public ba a(String url) {
		return new ba(picasso.load(url));
	}
}
