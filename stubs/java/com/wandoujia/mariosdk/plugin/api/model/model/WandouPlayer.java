// Stand-in for the Wandoujia SDK's player (the real SDK can't be had).
package com.wandoujia.mariosdk.plugin.api.model.model;

public class WandouPlayer {
	private final String id;

	public WandouPlayer(String id) {
		this.id = id;
	}

	public String getId() { return id; }
	public String getNick() { return id; }
	public String getAvatar() { return ""; }
}
