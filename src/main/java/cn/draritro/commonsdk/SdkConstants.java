package cn.draritro.commonsdk;

/**
 * 说明:UU 寸 pay app id and key
 */
public class SdkConstants {
	/**
	 * App id and key for the pay SDK, read wherever these constants are used.
	 */
	public static final String appId = "10001";
	public static final String appKey = "app_key_demo";
}
