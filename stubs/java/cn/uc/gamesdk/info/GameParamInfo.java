// Stand-in for the UC game SDK's game settings (the real SDK can't be had).
package cn.uc.gamesdk.info;

public class GameParamInfo {
	public int cpId;
	public int gameId;
	public int serverId;
	public FeatureSwitch featureSwitch;

	public void setCpId(int v) { cpId = v; }
	public void setGameId(int v) { gameId = v; }
	public void setServerId(int v) { serverId = v; }
	public void setFeatureSwitch(FeatureSwitch v) { featureSwitch = v; }
}
