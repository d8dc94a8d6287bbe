// Stand-in for the UC game SDK's login screen types (the real SDK can't be had).
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
