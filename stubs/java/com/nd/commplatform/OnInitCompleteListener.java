// Stand-in for the 91 platform's init listener (the real SDK can't be had).
package com.nd.commplatform;

public abstract class OnInitCompleteListener {
	protected abstract void onComplete(int code);
}
