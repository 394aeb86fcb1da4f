// Stand-in for Picasso's LoadedFrom under its obfuscated name: where an image was loaded from.
package com.b.b;

public enum ag {
	MEMORY, DISK, NETWORK
}
