// Stand-in for the Xiaomi game SDK's orientation setting (the real SDK can't be had).
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation {
	horizontal, vertical
}
