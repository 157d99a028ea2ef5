// Stand-in for the Facebook SDK's FacebookAuthorizationException: a login or permission request
// that was denied.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {

	private static final long serialVersionUID = 1L;

	public FacebookAuthorizationException(String message) {
		super(message);
	}
}
