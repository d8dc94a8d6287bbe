// Stand-in for the Zen game platform's error (the real SDK can't be had).
package com.zengame.platform.exception;

public class ZenException extends Exception {
	public ZenException(String message) {
		super(message);
	}

	public String getErrorMessage() {
		return getMessage();
	}
}
