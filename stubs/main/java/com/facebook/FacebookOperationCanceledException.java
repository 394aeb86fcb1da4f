// Stand-in for the Facebook SDK 3.x error of a cancelled login.
package com.facebook;

public class FacebookOperationCanceledException extends RuntimeException {
	/**
	 * Extends RuntimeException directly; in the Facebook SDK it extends FacebookException.
	 */
	public FacebookOperationCanceledException(String message) {
		super(message);
	}
}
