/*
 * Holds one plurals resource id, whose text Resources.getQuantityString picks according to a
 * count.
 */
package jp.co.dalrenex.sprout;

public final class R$plurals {
	public static final int lobi_view_replies = 2131623936;
}
