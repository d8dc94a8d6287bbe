// Stand-in for the Mogoo SDK's dialog error (the real SDK can't be had).
package com.mogoo.error;

public class DialogError extends Exception {
	public DialogError(String message) {
		super(message);
	}
}
