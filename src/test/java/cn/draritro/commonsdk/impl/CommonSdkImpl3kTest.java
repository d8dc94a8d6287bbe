/*
 * Robolectric tests for the 3k channel, CommonSdkImpl3k, which drives the SdkCenterManger
 * singleton. They check what init hands to the centre, login reports and cancel codes, and which
 * of the charge view, the union charge or MM billing a payment uses. They also check role and gold
 * reports, the float view, release and the debug switch. clearLogin resets the static uid and the
 * centre's recorded views before each test, because both outlive a test.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.sdk.SdkCenterManger;
import mm.purchasesdk.Purchase;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CommonSdkImpl3kTest extends ChannelHarness {
	private final SdkCenterManger centre = SdkCenterManger.getInstance();

	@Before
	public void clearLogin() {
		CommonSdkImpl3k.userId = "";
		// The centre is shared across tests, so it is released and its recorded charge and union
		// views are nulled before each test.
		centre.DoRelease(activity);
		centre.chargeShown = null;
		centre.unionShown = null;
	}

	@Test
	public void initPassesLocationFromIdAndUnionToTheCentre() throws Exception {
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setChanleId(CommonSdkChanleId.UNION);
		// Location 4 places the float at full width and half height, using integer division: a
		// height of 471 gives a yLocation of 235.
		info.setLocation(4);
		// An explicit fromId3k of 7 reaches the centre as "7"; the second init shows that without
		// it, the manifest value "1" is used.
		info.setFromId3k(7);
		Results r = init(info);
		assertEquals(0, r.code());
		int[] size = { activity.getResources().getDisplayMetrics().widthPixels,
				activity.getResources().getDisplayMetrics().heightPixels };
		assertEquals(size[0], centre.initInfo.xLocation);
		assertEquals(size[1] / 2, centre.initInfo.yLocation);
		assertEquals("7", centre.initInfo.fromId);
		assertTrue(centre.initInfo.uion);

		// Re-initialising with KKK shows that init does not keep the previous union flag or
		// fromId.
		init(CommonSdkChanleId.KKK);
		assertEquals("from the manifest when not given", "1", centre.initInfo.fromId);
		assertFalse(centre.initInfo.uion);
	}

	@Test
	public void initWithMmPaySetsTheBillingAppInfo_andEmptyAppIdToasts() throws Exception {
		CommonSdkInitInfo info = new CommonSdkInitInfo();
		info.setMMPay(true);
		init(info);
		assertEquals("300008000001", Purchase.getInstance().appId);

		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("mm_app_info", ",key");
		// The app info is cleared first so the null assertion below can only pass if the second
		// init set nothing.
		Purchase.getInstance().setAppInfo(null, null);
		init(info);
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("MM支付初始化失败！", ShadowToast.getTextOfLatestToast());
		assertNull(Purchase.getInstance().appId);
	}

	@Test
	public void unknownChannelFailsInit() throws Exception {
		// An id that maps to no channel, such as -5, fails init with -1.
		assertEquals(-1, init(-5).code());
	}

	@Test
	public void loginReachesGameAndServer_cancelPassesCode() throws Exception {
		init(CommonSdkChanleId.KKK);
		Results r = login("u1");
		assertEquals(0, r.code());
		assertEquals("u1", r.json().getString("userId"));
		Map<String, String> report = server.await("3k", "login", 5000);
		assertEquals("u1", report.get("uid"));

		Results cancelled = login(null);
		// A cancelled 3k login passes code 2 through, both as the callback code and as statusCode
		// in the JSON result.
		assertEquals(2, cancelled.code());
		assertEquals(2, cancelled.json().getInt("statusCode"));
	}

	@Test
	public void reLoginThroughReloginView() throws Exception {
		init(CommonSdkChanleId.KKK);
		login("u1");
		StandIn.account = "u2";
		Results r = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), r);
		await(() -> r.size() > 0);
		assertEquals("u2", r.json().getString("userId"));
		// reLogin replaces the static userId, so later orders and reports carry u2.
		assertEquals("u2", CommonSdkImpl3k.userId);
	}

	private Results pay(CommonSdkChargeInfo info) throws Exception {
		Results r = new Results();
		sdk.charge(activity, info, r);
		return r;
	}

	@Test
	public void payTakesTheServerOrderIntoTheChargeView() throws Exception {
		init(CommonSdkChanleId.KKK);
		login("u1");
		pay(chargeInfo());
		await(() -> centre.chargeShown != null);
		Map<String, String> order = server.await("3k", "order", 0);
		assertEquals("u1", order.get("uid"));
		// The server order keeps the game's raw amount "600", while the charge view gets 6.
		assertEquals("600", order.get("amount"));
		// The charge view's callbackInfo carries the order id, which starts with "3k_".
		assertTrue(centre.chargeShown.callbackInfo.startsWith("3k_"));
		assertEquals(6, centre.chargeShown.amount);
		assertEquals("u1", centre.chargeShown.uid);
	}

	@Test
	public void unionChannelPaysThroughUnionCharge() throws Exception {
		init(CommonSdkChanleId.UNION);
		login("u1");
		CommonSdkChargeInfo info = chargeInfo();
		pay(info);
		await(() -> centre.unionShown != null);
		assertEquals("1", centre.unionShown.producId);
		// On the union channel the product id and the game's own order id go to the union charge,
		// and the ordinary charge view is never opened.
		assertEquals(info.getOrderId(), centre.unionShown.callbackInfo);
		assertNull(centre.chargeShown);
	}

	@Test
	public void firstMmPayOnChinaMobile_unpaidFallsBackToChargeView_paidDoesNot() throws Exception {
		// "46000" is in the first operator group that getMobileType maps to "1", which is the
		// device type this MM test relies on.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
		CommonSdkInitInfo init = new CommonSdkInitInfo();
		init.setMMPay(true);
		init(init);
		login("mm1");
		CommonSdkChargeInfo info = chargeInfo();
		info.setIsMMPay(true);
		pay(info);
		// With payment unset the MM attempt does not complete, so the flow falls back to the
		// charge view.
		await(() -> centre.chargeShown != null);

		login("mm2");
		// chargeShown is nulled after the second login so that only the coming payment could set
		// it.
		centre.chargeShown = null;
		StandIn.paid = true;
		pay(info);
		server.await("3k", "order", 5000);
		// A completed MM payment opens no charge view, so the test waits a fixed time before
		// checking that none appeared.
		Thread.sleep(200);
		await(() -> true);
		assertNull("paid by MM, no charge view", centre.chargeShown);
	}

	@Test
	public void notLoggedInGivesNullOrderAndNoCharge() throws Exception {
		init(CommonSdkChanleId.KKK);
		Results r = pay(chargeInfo());
		await(() -> r.size() > 0);
		assertEquals(-1, r.code());
		assertNull(centre.chargeShown);
		// Nothing reached the server at all, so the login check comes before any order request.
		assertTrue(server.received().isEmpty());
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.KKK);
		login("u1");
		sdk.submitExtendData(activity, role());
		sdk.sendGolds(100);
		Map<String, String> role = server.await("3k", "role", 5000);
		assertEquals("u1", role.get("uid"));
		assertEquals("hero", role.get("role_name"));
		// online must parse as a long, so a missing or non-numeric value fails the test.
		assertNotNull(Long.valueOf(role.get("online")));
		Map<String, String> golds = server.await("3k", "golds", 5000);
		assertEquals("u1", golds.get("uid"));
		assertEquals("100", golds.get("golds"));
	}

	@Test
	public void floatViewReleaseAndDebug() throws Exception {
		init(CommonSdkChanleId.KKK);
		login("u1");
		sdk.controlFlowView(activity, true);
		assertTrue(centre.flowShown);
		sdk.controlFlowView(activity, false);
		assertFalse(centre.flowShown);

		// Login stores the uid under LoginRecorder's key. After DoRelease the key reads as "" even
		// though the default passed is null, so release writes an empty value instead of removing
		// the key.
		assertEquals("u1", PreferenceManager.getDefaultSharedPreferences(activity).getString("3k_uid", ""));
		sdk.DoRelease(activity);
		assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("3k_uid", null));

		// setDebug sets both the centre's debuggable flag and LogUtil.debug; only LogUtil is
		// checked when turning debug off.
		sdk.setDebug(true);
		assertTrue(centre.debuggable);
		assertTrue(LogUtil.debug);
		sdk.setDebug(false);
		assertFalse(LogUtil.debug);
	}
}
