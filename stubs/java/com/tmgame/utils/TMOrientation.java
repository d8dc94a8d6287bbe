// Stand-in for the Tianwan (TM game) SDK's orientation (the real SDK can't be had).
package com.tmgame.utils;

public enum TMOrientation {
	LANDSCAPE, PORTRAIT
}
