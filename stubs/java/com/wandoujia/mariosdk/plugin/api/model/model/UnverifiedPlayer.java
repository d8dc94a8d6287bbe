// Stand-in for the Wandoujia SDK's unverified player (the real SDK can't be had).
package com.wandoujia.mariosdk.plugin.api.model.model;

public class UnverifiedPlayer {
	public final String id;

	public UnverifiedPlayer(String id) {
		this.id = id;
	}
}
