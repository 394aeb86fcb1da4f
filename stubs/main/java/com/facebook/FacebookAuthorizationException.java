// Stand-in for the Facebook SDK 3.x error of a refused login.
package com.facebook;

public class FacebookAuthorizationException extends RuntimeException {
	/**
	 * Extends RuntimeException directly; in the Facebook SDK it extends FacebookException.
	 */
	public FacebookAuthorizationException(String message) {
		super(message);
	}
}
