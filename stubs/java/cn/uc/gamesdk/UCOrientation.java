// Stand-in for the UC game SDK's orientations (the real SDK can't be had).
package cn.uc.gamesdk;

public enum UCOrientation {
	LANDSCAPE, PORTRAIT
}
