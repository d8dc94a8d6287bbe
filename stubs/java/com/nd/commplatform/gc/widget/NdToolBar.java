// Stand-in for the 91 platform's tool bar (the real SDK can't be had).
package com.nd.commplatform.gc.widget;

import android.content.Context;

public class NdToolBar {
	public static NdToolBar last;
	public final int type;
	public boolean shown;
	public boolean recycled;

	private NdToolBar(int type) {
		this.type = type;
	}

	public static NdToolBar create(Context context, int type) {
		last = new NdToolBar(type);
		return last;
	}

	public void show() { shown = true; }
	public void hide() { shown = false; }
	public void recycle() { recycled = true; }
}
