/*
 * Acts as the single entry point the game calls: one shared manager that, on init, builds a
 * channel adapter from the channel id in the init info, stores it in sdk, and then forwards every
 * ChannelSdk call to it. init has to succeed first, because only controlFlow and DoRelease check
 * sdk for null and every other forwarding method calls it directly. charge adds one step of its
 * own: it gets an order id on a worker thread, then lets the adapter charge on the UI thread.
 */
package cn.draritro.commonsdk;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.impl.CommonSdkImpl3k;
import cn.draritro.commonsdk.impl.ZhiDianSdk;
import cn.draritro.commonsdk.impl.ZenCommonSdk;
import cn.draritro.commonsdk.impl.YouleSdk;
import cn.draritro.commonsdk.impl.YayaWanSdk;
import cn.draritro.commonsdk.impl.YaowanSdkImpl;
import cn.draritro.commonsdk.impl.XunleiChannel;
import cn.draritro.commonsdk.impl.WinAdsSdkAdapter;
import cn.draritro.commonsdk.impl.WeGameSdkImpl;
import cn.draritro.commonsdk.impl.WandouChannel;
import cn.draritro.commonsdk.impl.VivoChannel;
import cn.draritro.commonsdk.impl.UucunSdk;
import cn.draritro.commonsdk.impl.UnipaySdk;
import cn.draritro.commonsdk.impl.UmiSdk;
import cn.draritro.commonsdk.impl.UcChannelSdk;
import cn.draritro.commonsdk.impl.TianwanSdk;
import cn.draritro.commonsdk.impl.SyzjSdkImpl;
import cn.draritro.commonsdk.impl.QqSdkAdapter;
import cn.draritro.commonsdk.impl.Qihoo360Sdk;
import cn.draritro.commonsdk.impl.OppoSdkAdapter;
import cn.draritro.commonsdk.impl.NdSdk;
import cn.draritro.commonsdk.impl.MogooSdkAdapter;
import cn.draritro.commonsdk.impl.MeizuSdk;
import cn.draritro.commonsdk.impl.LenovoSdk;
import cn.draritro.commonsdk.impl.KenoSdkImpl;
import cn.draritro.commonsdk.impl.JoloSdkImpl;
import cn.draritro.commonsdk.impl.GuangsuSdkAdapter;
import cn.draritro.commonsdk.impl.Game2324SdkImpl;
import cn.draritro.commonsdk.impl.DuokuSdkAdapter;
import cn.draritro.commonsdk.impl.DownjoySdkAdapter;
import cn.draritro.commonsdk.impl.CommonSdkImplJinli;
import cn.draritro.commonsdk.impl.BnSdkAdapter;
import cn.draritro.commonsdk.impl.AnzhiSdk;
import cn.draritro.commonsdk.impl.AnFanCommonSdk;
import cn.draritro.commonsdk.impl.XiaomiSdkAdapter;

/**
 * 说明:游戏调用入口. init creates the adapter for the channel id; every other call goes to it.
 */
public class CommonSdkManger implements ChannelSdk {
	/**
	 * Created on the first getInstance call and shared after that, so every caller reaches the
	 * same adapter.
	 */
	private static CommonSdkManger instance;
	/**
	 * The adapter picked by the last init. It is null before init, after a null init info, and
	 * after a channel id that no case matches. Each init replaces it.
	 */
	private ChannelSdk sdk;

	/**
	 * Marked synchronized so two threads calling it at the same time cannot each build a manager.
	 */
	public static synchronized CommonSdkManger getInstance() {
		if (instance == null) {
			instance = new CommonSdkManger();
		}
		return instance;
	}

	/**
	 * Maps a channel id to a new adapter each time it is called and keeps no state of its own.
	 * KKK, UNION, HUAWEI and CHANYOU all share CommonSdkImpl3k, and any id not listed returns
	 * null.
	 */
	static ChannelSdk createSdk(int chanleId) {
		switch (chanleId) {
		case CommonSdkChanleId.KKK:
		case CommonSdkChanleId.UNION:
		case CommonSdkChanleId.HUAWEI:
		case CommonSdkChanleId.CHANYOU:
			return new CommonSdkImpl3k();
		case CommonSdkChanleId.XIAOMI:
			return new XiaomiSdkAdapter();
		case CommonSdkChanleId.ANFAN:
			return new AnFanCommonSdk();
		case CommonSdkChanleId.ANZHI:
			return new AnzhiSdk();
		case CommonSdkChanleId.BAINA:
			return new BnSdkAdapter();
		case CommonSdkChanleId.JINLI:
			return new CommonSdkImplJinli();
		case CommonSdkChanleId.DANGLE:
			return new DownjoySdkAdapter();
		case CommonSdkChanleId.BAIDU:
			return new DuokuSdkAdapter();
		case CommonSdkChanleId.GAME3G:
			return new Game2324SdkImpl();
		case CommonSdkChanleId.GS:
			return new GuangsuSdkAdapter();
		case CommonSdkChanleId.HTC:
			return new JoloSdkImpl();
		case CommonSdkChanleId.KENO:
			return new KenoSdkImpl();
		case CommonSdkChanleId.LENOVO:
			return new LenovoSdk();
		case CommonSdkChanleId.MEIZU:
			return new MeizuSdk();
		case CommonSdkChanleId.MOGOO:
			return new MogooSdkAdapter();
		case CommonSdkChanleId.BAIDU91:
			return new NdSdk();
		case CommonSdkChanleId.OPPO:
			return new OppoSdkAdapter();
		case CommonSdkChanleId.QIHU360:
			return new Qihoo360Sdk();
		case CommonSdkChanleId.TENGXUN:
			return new QqSdkAdapter();
		case CommonSdkChanleId.SYZJ:
			return new SyzjSdkImpl();
		case CommonSdkChanleId.TianWan:
			return new TianwanSdk();
		case CommonSdkChanleId.UC:
			return new UcChannelSdk();
		case CommonSdkChanleId.YOUMI:
			return new UmiSdk();
		case CommonSdkChanleId.UNIPAY:
			return new UnipaySdk();
		case CommonSdkChanleId.UUCUN:
			return new UucunSdk();
		case CommonSdkChanleId.VIVO:
			return new VivoChannel();
		case CommonSdkChanleId.WANDOUJIA:
			return new WandouChannel();
		case CommonSdkChanleId.YAOWAN_TENGXUN:
			return new WeGameSdkImpl();
		case CommonSdkChanleId.DDLE:
			return new WinAdsSdkAdapter();
		case CommonSdkChanleId.XUNLEI:
			return new XunleiChannel();
		case CommonSdkChanleId.YWAN:
			return new YaowanSdkImpl();
		case CommonSdkChanleId.YYWAN:
			return new YayaWanSdk();
		case CommonSdkChanleId.YOULE:
			return new YouleSdk();
		case CommonSdkChanleId.ZEN:
			return new ZenCommonSdk();
		case CommonSdkChanleId.ZHIDIAN:
			return new ZhiDianSdk();
		// An unknown id gives null instead of throwing; init turns that into a failure callback.
		default:
			return null;
		}
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack back) {
		// A null init info stops before getChanleId is called, so it fails the same way as an
		// unknown channel. Either way the adapter from any earlier init is dropped here.
		sdk = initInfo == null ? null : createSdk(initInfo.getChanleId());
		if (sdk == null) {
			// Failure reaches the game through the callback with code -1 and no exception, and no
			// adapter init runs.
			back.onFinish("初始化失败", -1);
			return;
		}
		// The adapter gets the same init info and callback, so its own success or failure goes
		// straight to the game.
		sdk.init(activity, initInfo, back);
	}

	/** 显示/隐藏悬浮窗 */
	public void controlFlowView(Activity activity, boolean isShow) {
		// Behaves exactly like controlFlow, including its null check.
		controlFlow(activity, isShow);
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		// Does nothing when init has not succeeded, unlike most of the forwarding methods below.
		if (sdk != null) {
			sdk.controlFlow(activity, isShow);
		}
	}

	/**
	 * 充值: the order id is asked off the main thread, then the channel charges on the main thread.
	 * A missing order id ("null" when nobody is logged in) ends with -1 and no charge.
	 */
	@Override
	public void charge(final Activity activity, final CommonSdkChargeInfo info, final CommonSdkCallBack back) {
		// Getting the order id goes to the platform server through the adapter, so it runs on a
		// new thread; the Activity, info and callback are captured as finals for it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Blocks this worker thread until the adapter answers, and sdk must already be
				// set.
				final String orderId = sdk.getOderId(info, activity);
				// Both the failure callback and the adapter's charge run on the Activity's UI
				// thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Both a real null and the literal text "null" (what adapters give when
						// nobody is logged in) count as no order. For example, getOderId returning
						// "null" gives the game statusCode -1 with desc 充值流程未完成, and nothing is
						// charged.
						if (orderId == null || "null".equals(orderId)) {
							CommonBackChargeInfo result = new CommonBackChargeInfo();
							result.statusCode = -1;
							result.desc = "充值流程未完成";
							back.onFinish(result.toString(), result.statusCode);
							return;
						}
						// Writes the order id into the caller's own info object before charging,
						// so the adapter reads it from there.
						info.setOrderId(orderId);
						sdk.charge(activity, info, back);
					}
				});
			}
		}).start();
	}

	/**
	 * Runs on the caller's thread, unlike the order lookup inside charge.
	 */
	@Override
	public String getOderId(CommonSdkChargeInfo info, Activity activity) {
		return sdk.getOderId(info, activity);
	}

	@Override
	public void DoRelease(Activity activity) {
		// Guarded like controlFlow, so a release before init, or after a failed init, does
		// nothing.
		if (sdk != null) {
			sdk.DoRelease(activity);
		}
	}

	/**
	 * This method and every one below it forward to sdk with no null check, so calling any of them
	 * before a successful init throws NullPointerException.
	 */
	@Override
	public void getAdult(Activity activity, CommonSdkCallBack back) {
		sdk.getAdult(activity, back);
	}

	@Override
	public void getUserInfo(Activity activity, CommonSdkCallBack back) {
		sdk.getUserInfo(activity, back);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack back) {
		sdk.login(activity, loginInfo, back);
	}

	@Override
	public void logout(Activity activity, CommonSdkCallBack back) {
		sdk.logout(activity, back);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo, CommonSdkCallBack back) {
		sdk.reLogin(activity, loginInfo, back);
	}

	@Override
	public void sendGolds(int golds) {
		// Golds pass through unchanged; what happens to them is up to the adapter.
		sdk.sendGolds(golds);
	}

	@Override
	public void setDebug(boolean isDebug) {
		sdk.setDebug(isDebug);
	}

	@Override
	public void setLogoutListener(CommonSdkCallBack back) {
		// Listeners are held only by the current adapter, so the next init, which builds a new
		// adapter, drops them.
		sdk.setLogoutListener(back);
	}

	@Override
	public void setReloginLisentener(CommonSdkCallBack back) {
		sdk.setReloginLisentener(back);
	}

	@Override
	public void showExitView(Activity activity, CommonSdkCallBack back) {
		sdk.showExitView(activity, back);
	}

	@Override
	public void showPaseView(Activity activity, CommonSdkCallBack back) {
		sdk.showPaseView(activity, back);
	}

	@Override
	public void showPersonView(Activity activity, CommonSdkCallBack back) {
		sdk.showPersonView(activity, back);
	}

	@Override
	public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
		sdk.submitExtendData(activity, extendData);
	}
}
