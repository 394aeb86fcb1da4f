/*
 * Holds the ids of two raw resource files, which are read as byte streams through
 * Resources.openRawResource.
 */
package jp.co.dalrenex.sprout;

public final class R$raw {
	public static final int gtm_analytics = 2131099648;
	public static final int lobi_license = 2131099649;
}
