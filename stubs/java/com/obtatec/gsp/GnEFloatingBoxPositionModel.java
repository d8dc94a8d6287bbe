// Stand-in for the Gionee (Amigo) SDK's float-box positions (the real SDK can't be had).
package com.obtatec.gsp;

public enum GnEFloatingBoxPositionModel {
	LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
}
