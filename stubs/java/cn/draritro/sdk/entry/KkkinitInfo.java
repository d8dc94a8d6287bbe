// Stand-in for the 3k SDK centre's init settings (the real SDK can't be had).
package cn.draritro.sdk.entry;

public class KkkinitInfo {
	public int xLocation;
	public int yLocation;
	public String fromId;
	public String gameId;
	public boolean landS;
	public boolean uion;

	public void setxLocation(int xLocation) { this.xLocation = xLocation; }
	public void setyLocation(int yLocation) { this.yLocation = yLocation; }
	public void setFromId(String fromId) { this.fromId = fromId; }
	public void setGameId(String gameId) { this.gameId = gameId; }
	public void setLandS(boolean landS) { this.landS = landS; }
	public void setUion(boolean uion) { this.uion = uion; }
}
