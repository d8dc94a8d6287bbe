/*
 * Integer ids for each distribution channel the common SDK can run under; init info carries one of
 * them, and channel code compares against them to pick its behaviour. There are 38 distinct values
 * from 0 to 38, and no constant takes 7. These are compile-time constants, so callers hold copies
 * of the numbers, and changing a value takes effect only once those callers are rebuilt.
 */
package cn.draritro.commonsdk.entry;

/**
 * 说明:渠道id
 */
public class CommonSdkChanleId {

	/**
	 * CommonSdkImpl3k.charge treats a stored channel id of 0, this value, as its default charge
	 * path.
	 */
	public static final int KKK = 0;

	/**
	 * 91渠道id
	 */
	public static final int BAIDU91 = 1;

	/**
	 * 豌豆荚渠道id
	 */
	public static final int WANDOUJIA = 2;

	/**
	 * 360渠道id
	 */
	public static final int QIHU360 = 3;

	/**
	 * 游戏3G渠道id
	 */
	public static final int GAME3G = 4;

	public static final int ANFAN = 5;

	/**
	 * 当乐渠道id
	 */
	public static final int DANGLE = 6;

	/**
	 * 华为渠道id
	 */
	public static final int HUAWEI = 8;

	/**
	 * 金立渠道id
	 */
	public static final int JINLI = 9;

	public static final int KENO = 10;

	/**
	 * 小米渠道id
	 */
	public static final int XIAOMI = 11;

	/**
	 * OPPO渠道id
	 */
	public static final int OPPO = 12;

	/**
	 * UC渠道id
	 */
	public static final int UC = 13;

	/**
	 * 百度渠道id
	 */
	public static final int BAIDU = 14;

	/**
	 * 联想渠道id
	 */
	public static final int LENOVO = 15;

	/**
	 * CommonSdkImpl3k.init compares against this constant to flag its center init, while its
	 * charge tests the literal 16 to route to showUnionCharge; both must change together.
	 */
	public static final int UNION = 16;

	/**
	 * HTC渠道id
	 */
	public static final int HTC = 17;

	public static final int SYZJ = 18;

	/**
	 * anzhi渠道id
	 */
	public static final int ANZHI = 19;

	/**
	 * 腾讯应用宝版渠道id
	 */
	public static final int TENGXUN = 20;

	public static final int MOGOO = 21;
	
	/**
	 * VIVO渠道id
	 */
	public static final int VIVO = 22;

	
	/**
	 * 迅雷渠道id
	 */
	public static final int XUNLEI = 23;
	
	public static final int YOULE = 24;
	
	/**
	 * 有米版渠道id
	 */
	public static final int YOUMI = 25;
	
	public static final int YYWAN = 26;
	
	public static final int GS = 27;

	public static final int DDLE = 28;

	public static final int YWAN = 29;

	/**
	 * 天玩渠道id
	 */
	public static final int TianWan = 30;
	/**
	 * 畅游版渠道id
	 */
	public static final int CHANYOU = 31;

	/**
	 * meizu渠道id
	 */
	public static final int MEIZU = 32;
	/**
	 * 摇玩腾讯应用宝
	 */
	public static final int YAOWAN_TENGXUN = 33;

	/**
	 *  uu寸游戏id
	 */
    public static final int UUCUN = 34;

	/**
	 * 智点投放id
	 */
    public static final int ZHIDIAN = 35;

	/**
	 * 百纳投放id
	 */
	public static final int BAINA = 36;

	/**
	 * 掌游(zen)渠道id
	 */
	public static final int ZEN = 37;

	/**
	 * 联通 unipay 渠道id
	 */
	public static final int UNIPAY = 38;

}
