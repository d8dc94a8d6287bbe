// Stand-in for the Mogoo SDK's error (the real SDK can't be had).
package com.mogoo.error;

public class MogooError extends Exception {
	public MogooError(String message) {
		super(message);
	}
}
