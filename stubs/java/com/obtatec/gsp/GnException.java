// Stand-in for the Gionee (Amigo) SDK's error (the real SDK can't be had).
package com.obtatec.gsp;

public class GnException extends Exception {
	public GnException(String message) {
		super(message);
	}
}
