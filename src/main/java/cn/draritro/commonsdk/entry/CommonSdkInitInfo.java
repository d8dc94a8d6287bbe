/*
 * Init parameters the game passes to CommonSdkManger.init, which reads chanleId to pick the
 * adapter and hands the whole object on to it.
 */
package cn.draritro.commonsdk.entry;

/**
 * 说明:初始化参数
 */
public class CommonSdkInitInfo {
	/**
	 * 0 when not set. If no channel case matches the id, the manager reports an init failure.
	 */
	private int chanleId;
	private boolean landScape;
	/** Float-button position, 0-7 (see CommonSdkImpl3k.initSdkCenter). */
	private int location;
	/** -1 means not set: the from-id in the manifest is used. */
	private int fromId3k = -1;
	private boolean mmPay;
	/**
	 * Starts at 10 and has no setter; productName likewise has no setter and stays null.
	 */
	private int rate = 10;
	private String productName;

	public int getChanleId() { return chanleId; }
	public void setChanleId(int chanleId) { this.chanleId = chanleId; }
	public boolean isLandScape() { return landScape; }
	public void setLandScape(boolean landScape) { this.landScape = landScape; }
	public int getLocation() { return location; }
	public void setLocation(int location) { this.location = location; }
	public int getFromId3k() { return fromId3k; }
	public void setFromId3k(int fromId3k) { this.fromId3k = fromId3k; }
	public boolean isMMPay() { return mmPay; }
	public void setMMPay(boolean mmPay) { this.mmPay = mmPay; }
	public int getRate() { return rate; }
	public String getProductName() { return productName; }
}
