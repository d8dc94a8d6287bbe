/*
 * Central table of integer codes and name strings for platforms, login results, update levels,
 * debug modes and screen orientation, plus plain mutable holders for version, game, login,
 * payment, role and share data. The platform codes 1 to 9 are the shared key: each activity in
 * this document hands one to GameConfig, and the static helpers turn a code into its name string
 * or short prefix, or turn a digit string into a code. The holder classes have no behaviour;
 * callers fill and read their public fields directly.
 */
package com.brinetor;

import android.graphics.Bitmap;

public class PlatformAndGameInfo {
	// 登录结果枚举定义
	public static final int enLoginResult_Success = 0;
	/**
	 * Numeric login codes; LoginInfo.login_result starts at 1, which is enLoginResult_Failed.
	 */
	public static final int enLoginResult_Failed = 1;

	// 版本更新信息枚举定义
	public static final int enUpdateInfo_No = 0;
	public static final int enUpdateInfo_Suggest = 1;
	public static final int enUpdateInfo_Force = 2;

	// 平台枚举定义
	public static final int enPlatform_PuidLogin = -1;
	/**
	 * Neither -1 nor 0 has a case in getPlatformTypeStr or getPlatformShort, and
	 * readGameInfoPlatformType never produces them from a string.
	 */
	public static final int enPlatform_Default = 0;
	public static final int enPlatform_kkkwan = 1;		// 开开心
	public static final int enPlatform_qh360 = 2; 		// 360
	public static final int enPlatform_oppo = 3;  		// oppo
	public static final int enPlatform_baidu = 4; 		// 百度
	public static final int enPlatform_huawei = 5;    	// 华为
	public static final int enPlatform_jinli = 6;    	// 金立
	public static final int enPlatform_xiaomi = 7;    	// 小米
	public static final int enPlatform_qq = 8;
	public static final int enPlatform_wdj = 9;    		// 豌豆荚

	// 平台名称字符串定义
	public static final String enPlatformName_PuidLogin = "PuidLogin";
	public static final String enPlatformName_Default = "Android_Default";
	public static final String enPlatformName_kkk = "Android_kkk";
	public static final String enPlatformName_qh360 = "Android_qh360";
	public static final String enPlatformName_oppo = "Android_oppo";
	public static final String enPlatformName_baid = "Android_baidu";
	public static final String enPlatformName_huawei = "Android_huawei";
	public static final String enPlatformName_Youai = "Android_Youai";
	public static final String enPlatformName_jinli = "Android_jinli";
	public static final String enPlatformName_xiaomi = "Android_xiaomi";
	public static final String enPlatformName_qq = "Android_qq";
	public static final String enPlatformName_wdj = "Android_wdj";

	// 平台缩写字符串定义
	public static final String enPlatformShort_PuidLogin = "puidlogin_";
	public static final String enPlatformShort_Default = "default_";
	public static final String enPlatformShort_kkkwan = "kkk_";			// 开开心
	public static final String enPlatformShort_qh360 = "qh_";		// 360
	public static final String enPlatformShort_oppo = "";  	// oppo，不加前缀
	public static final String enPlatformShort_baidu = "bd_";		// 百度
	public static final String enPlatformShort_huawei = "hw_";		// 华为
	public static final String enPlatformShort_jinli = "jl_";		// 金立
	public static final String enPlatformShort_xiaomi = "xm_";		// 小米
	public static final String enPlatformShort_qq = "qq_";		    // qq
	public static final String enPlatformShort_wdj = "wdj_";		// 豌豆荚

	// Debug模式枚举
	public static final int enDebugMode_Release = 1;
	public static final int enDebugMode_Debug = 2;

	// 屏幕方向枚举
	public static final int enScreenOrientation_Portrait = 1; 	// 竖屏
	public static final int enScreenOrientation_Landscape = 2; 	// 横屏

	// 版本检测
	public static final int DoNotSupportUpdate = 0; 				// 不支持版本检测
	public static final int SupportUpdateCheck = 1; 				// 支持更新检测
	public static final int SupportUpdateCheckAndDownload = 2; 	// 支持更新检测和下载

	/**
	 * Holder for a version comparison between the local and maximum version codes and a download
	 * address; nothing in this class fills or reads it.
	 */
	public static class VersionInfo {
		public int local_version_code;
		public int max_version_code;
		public int update_info;
		public String download_url;
	}

	/**
	 * Per-build game and platform settings; only platform_channel_str has an initializer, so the
	 * other String fields start as null and the int fields start as 0.
	 */
	public static class GameInfo {
		public int gameid;
		public int platform_type;
		public String platform_type_str;
		/**
		 * Starts as an empty string rather than null, so it can be appended or compared without a
		 * null check until something assigns it.
		 */
		public String platform_channel_str = "";
		public int screen_orientation;
		public int debug_mode;
		public int use_platform_sdk_type;    
		public String app_id_str;
		public int app_id;
		public String app_key;
		public String app_secret;
		public String pay_addr;
		public String public_str;
		public String private_str;
		public String cp_id_str;
		public int cp_id;
		public String pay_id_str;
		public int svr_id;
	}

	public static class LoginInfo {
		/**
		 * Starting at 1 means a LoginInfo that no callback has filled in reads as a failed login,
		 * never as a success.
		 */
		public int login_result = 1;// 0成功，1失败
		public String login_session;
		public String account_user_name;
		public String account_nick_name;
		public String account_uid_str;
		public String account_uid;
	}

	/**
	 * Order details for a payment; price and orignal_price are floats, and result is a plain int
	 * code.
	 */
	public static class PayInfo {
		public String product_name;//商品
		public String product_id;//商品ID
		public float price;//商品价格
		public float orignal_price;//商品原价
		public int count;//个数
		public String description;//商品描述
		public String order_serial;//订单号
		public int result;//支付结果
	}

	public static class PlayInfo {
		public String roleId;//角色ID
		public String roleLevel;//角色等级
		public String serverId;//服务器ID
		public String serverName;//服务器名字
		public String roleName;//角色名字
	}
	
	/**
	 * Share request holding text plus an image, given either as a file path or as an in-memory
	 * Bitmap.
	 */
	public static class ShareInfo {
		public String content;//文字
		public String img_path;//图片路径
		public Bitmap bitmap;//图片
	}
	
	public static class ExtraPlayInfo {
		public String roleLevel;//角色等级
		public String vipLevel;//VIP等级
		public String guildName;//帮派名字
		public String sum;//全部充值的金额
	}

	// 将平台类型转换成平台名称字符串
	public static String getPlatformTypeStr(int type) {
		// Fallback for every code without a case, including 0 and -1, so the result is never null;
		// for example 4 gives "Android_baidu", while 10 gives this fallback.
		String type_str = "Android_unkown";
		switch (type) {
			case enPlatform_kkkwan:  	// 开开心
				type_str = enPlatformName_kkk;
				break;
			case enPlatform_qh360: 		// 360
				type_str = enPlatformName_qh360;
				break;
			case enPlatform_oppo:  		// oppo
				type_str = enPlatformName_oppo;
				break;
			case enPlatform_baidu: 		// 百度
				type_str = enPlatformName_baid;
				break;
			case enPlatform_huawei:  	// 华为
				type_str = enPlatformName_huawei;
				break;
			case enPlatform_jinli:  	// 金立
				type_str = enPlatformName_jinli;
				break;
			case enPlatform_xiaomi:  	// 小米
				type_str = enPlatformName_xiaomi;
				break;
			case enPlatform_qq:
				type_str = enPlatformName_qq;
				break;
			case enPlatform_wdj:  		// 豌豆荚
				type_str = enPlatformName_wdj;
				break;
		}
		return type_str;
	}


	/**
	 * Matches only the exact strings "1" to "9" and returns the same number; null, "0", "10", " 3"
	 * or "03" all return defaultValue unchanged. For example, "7" gives 7, which is
	 * enPlatform_xiaomi.
	 */
	public static int readGameInfoPlatformType(String platformTypeString, int defaultValue) {
		if(platformTypeString != null){
			if(platformTypeString.equals("1")){
				defaultValue = 1;
			}
			else if(platformTypeString.equals("2")){
				defaultValue = 2;
			}
			else if(platformTypeString.equals("3")){
				defaultValue = 3;
			}
			else if(platformTypeString.equals("4")){
				defaultValue = 4;
			}
			else if(platformTypeString.equals("5")){
				defaultValue = 5;
			}
			else if(platformTypeString.equals("6")){
				defaultValue = 6;
			}
			else if(platformTypeString.equals("7")){
				defaultValue = 7;
			}
			else if(platformTypeString.equals("8")){
				defaultValue = 8;
			}
			else if(platformTypeString.equals("9")){
				defaultValue = 9;
			}
		}
		return defaultValue;
	}
	
	public static String getPlatformShort(int platform_type) {
		// Codes without a case return the empty string, so an unknown code and oppo (whose prefix
		// is empty) give the same result and can't be told apart from the return value.
		String platformShort = "";
		switch (platform_type) {
		case enPlatform_kkkwan:  	// 开开心
			platformShort = enPlatformShort_kkkwan;
			break;
		case enPlatform_qh360: 		// 360
			platformShort = enPlatformShort_qh360;
			break;
		case enPlatform_oppo:  		// oppo
			platformShort = enPlatformShort_oppo;
			break;
		case enPlatform_baidu: 		// 百度
			platformShort = enPlatformShort_baidu;
			break;
		case enPlatform_huawei:  	// 华为
			platformShort = enPlatformShort_huawei;
			break;
		case enPlatform_jinli:  	// 金立
			platformShort = enPlatformShort_jinli;
			break;
		case enPlatform_xiaomi:  	// 小米
			platformShort = enPlatformShort_xiaomi;
			break;
		case enPlatform_qq:
			platformShort = enPlatformShort_qq;
			break;
		case enPlatform_wdj:  		// 豌豆荚
			platformShort = enPlatformShort_wdj;
			break;
		}
		return platformShort;
	}
	
	
	// 解析结果不使用，始终返回默认值
	public static int readGameInfoUsePlatformSdkType(String useSdkType,int platform_type, int defaultValue) {
		// A null or non-numeric string makes parseInt throw NumberFormatException, which is caught
		// and dropped, so no input makes this method throw.
		try{
			Integer.parseInt(useSdkType);
		}catch (NumberFormatException e) {
		}
		return defaultValue;
	}
}
