// Stand-in for the Wandoujia SDK's login result types (the real SDK can't be had).
package com.wandoujia.mariosdk.plugin.api.model.model;

public enum LoginFinishType {
	LOGIN, CANCEL
}
