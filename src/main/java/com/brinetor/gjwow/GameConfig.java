/*
 * Holds one platform's game info and maps its platform constant to the SDK channel id that
 * GameActivity passes to init.
 */
package com.brinetor.gjwow;

import android.app.Activity;

import com.brinetor.PlatformAndGameInfo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;

/**
 * The game's settings for one platform (PlatformAndGameInfo.enPlatform_*).
 */
public class GameConfig {
	public final PlatformAndGameInfo.GameInfo gameInfo = new PlatformAndGameInfo.GameInfo();

	public GameConfig(Activity owner, int platform) {
		gameInfo.platform_type = platform;
		// platform_type_str is derived once here and is not recomputed if platform_type changes
		// later.
		gameInfo.platform_type_str = PlatformAndGameInfo.getPlatformTypeStr(platform);
	}

	/** The SDK channel id of this platform, -1 when it has none. */
	public int getChanleId() {
		// Only the nine listed platforms map to channels; any other value, including a constant
		// that is not listed, gets -1.
		switch (gameInfo.platform_type) {
		case PlatformAndGameInfo.enPlatform_kkkwan:
			return CommonSdkChanleId.KKK;
		case PlatformAndGameInfo.enPlatform_qh360:
			return CommonSdkChanleId.QIHU360;
		case PlatformAndGameInfo.enPlatform_oppo:
			return CommonSdkChanleId.OPPO;
		case PlatformAndGameInfo.enPlatform_baidu:
			return CommonSdkChanleId.BAIDU;
		case PlatformAndGameInfo.enPlatform_huawei:
			return CommonSdkChanleId.HUAWEI;
		case PlatformAndGameInfo.enPlatform_jinli:
			return CommonSdkChanleId.JINLI;
		case PlatformAndGameInfo.enPlatform_xiaomi:
			return CommonSdkChanleId.XIAOMI;
		case PlatformAndGameInfo.enPlatform_qq:
			return CommonSdkChanleId.TENGXUN;
		case PlatformAndGameInfo.enPlatform_wdj:
			return CommonSdkChanleId.WANDOUJIA;
		default:
			return -1;
		}
	}
}
