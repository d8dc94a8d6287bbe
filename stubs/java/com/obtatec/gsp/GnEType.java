// Stand-in for the Gionee (Amigo) SDK's app type (the real SDK can't be had).
package com.obtatec.gsp;

public enum GnEType {
	GAME
}
