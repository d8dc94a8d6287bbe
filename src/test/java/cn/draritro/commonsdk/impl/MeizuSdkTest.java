/*
 * Tests the Meizu adapter on the MEIZU channel, where both login and pay go through the server.
 * The session token is checked together with the app id, and the pay data is signed by the server
 * before MzGameCenterPlatform receives it. initChannel clears MeizuSdk.uid and lastBuy and inits
 * before each test. Server reports are under "mz".
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.meizu.gamecenter.sdk.MzGameCenterPlatform;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MeizuSdkTest extends ChannelHarness {
	@Before
	public void initChannel() throws Exception {
		MeizuSdk.uid = null;
		MzGameCenterPlatform.lastBuy = null;
		assertEquals(0, init(CommonSdkChanleId.MEIZU).code());
	}

	@Test
	public void initPassesAppIdAndKey() {
		assertEquals("10001", MzGameCenterPlatform.appId);
		assertEquals("app_key_demo", MzGameCenterPlatform.appKey);
	}

	@Test
	public void loginIsCheckedByTheServer_cancelFails() throws Exception {
		Results r = login("m1");
		assertEquals("m1", r.json().getString("userId"));
		// The check request carries both the token "tk-m1" and the app id "10001".
		Map<String, String> check = server.await("mz", "verify", 0);
		assertEquals("tk-m1", check.get("token"));
		assertEquals("10001", check.get("app_id"));
		assertEquals("m1", server.await("mz", "login", 5000).get("uid"));
		assertEquals(-1, login(null).code());

		// A hand-built MeizuSdk with an empty session runs the verify task on its own thread, and
		// its callback must answer -1.
		MeizuSdk meizu = new MeizuSdk();
		Results rejected = new Results();
		meizu.activity = activity;
		meizu.callBack = rejected;
		meizu.session = "";
		new Thread(new MeizuLoginVerifyTask(meizu)).start();
		await(() -> rejected.size() > 0);
		assertEquals(-1, rejected.code());
	}

	@Test
	public void reLoginLogsInAgain() throws Exception {
		login("m1");
		StandIn.account = "m2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("m2", re.json().getString("userId"));
	}

	@Test
	public void payIsSignedByTheServerThenAnswersUnpaidAndPaid() throws Exception {
		login("m1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("m1", server.await("mz", "order", 0).get("uid"));
		// The signed data is JSON holding the uid. The sign is 32 characters long with signType
		// md5, and the order id starts with "mz_".
		assertTrue(server.await("mz", "pay_sign", 0).get("data").contains("\"uid\":\"m1\""));
		assertEquals(32, MzGameCenterPlatform.lastBuy.sign.length());
		assertEquals("md5", MzGameCenterPlatform.lastBuy.signType);
		assertTrue(MzGameCenterPlatform.lastBuy.orderId.startsWith("mz_"));

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(MzGameCenterPlatform.lastBuy);
	}

	@Test
	public void roleDataGoldsAndRelease() throws Exception {
		login("m1");
		assertRoleAndGoldsReach("mz", "m1", 45);
		sdk.DoRelease(activity);
		// DoRelease logs the Meizu platform out.
		assertTrue(MzGameCenterPlatform.loggedOut);
	}
}
