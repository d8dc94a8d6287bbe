package cn.draritro.commonsdk.util;

/**
 * 说明:密钥. Keys ship in the manifest as they are in this build, so no cipher is applied.
 */
public class CryptUtils {
	/**
	 * Returns its input unchanged, so null stays null.
	 */
	public static String decrypt(String value) {
		return value;
	}
}
