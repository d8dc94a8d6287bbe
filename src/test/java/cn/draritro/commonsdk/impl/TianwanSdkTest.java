/*
 * Robolectric tests for TianwanSdk under CommonSdkChanleId.TianWan. Here the TMGameSDK params are
 * set during login, and the test server receives a verify event carrying uid and token before the
 * login event. TianwanLoginChecker and TianwanInitCallback are also driven directly on a
 * TianwanSdk whose fields are set by hand, to check their failure answers. initChannel clears the
 * static uid and TMGameSDK's lastPay so each test starts logged out.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.tmgame.TMGameSDK;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TianwanSdkTest extends ChannelHarness {
	private final TMGameSDK tm = TMGameSDK.defaultSDK();

	@Before
	public void initChannel() throws Exception {
		TianwanSdk.uid = null;
		tm.lastPay = null;
		assertEquals(0, init(CommonSdkChanleId.TianWan).code());
	}

	@Test
	public void loginInitsTheSdkThenIsCheckedByTheServer_cancelFails() throws Exception {
		Results r = login("w1");
		assertEquals("10001", tm.params.appId);
		assertEquals("w1", r.json().getString("userId"));
		// The verify event carries both the uid and the token tk-w1 the SDK handed out.
		Map<String, String> check = server.await("tianwan", "verify", 0);
		assertEquals("w1", check.get("uid"));
		assertEquals("tk-w1", check.get("token"));
		assertEquals("w1", server.await("tianwan", "login", 5000).get("uid"));
		assertEquals(-1, login(null).code());

		TianwanSdk tianwan = new TianwanSdk();
		Results rejected = new Results();
		// Fields are set by hand as a login would leave them. With an empty loginKey the checker
		// thread answers -1, and an init callback code of 101 answers -1 again, so exactly two
		// answers are recorded.
		tianwan.activity = activity;
		tianwan.callBack = rejected;
		tianwan.loginName = "w1";
		tianwan.loginKey = "";
		new Thread(new TianwanLoginChecker(tianwan)).start();
		await(() -> rejected.size() > 0);
		new TianwanInitCallback(tianwan).callback(101, "busy");
		assertEquals(Arrays.asList(-1, -1), rejected.codes);
	}

	@Test
	public void reLoginSwitchesTheUser() throws Exception {
		login("w1");
		StandIn.account = "w2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("w2", re.json().getString("userId"));
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		login("w1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("w1", server.await("tianwan", "order", 0).get("uid"));
		assertTrue(tm.lastPay.cpInfos.startsWith("tianwan_"));
		// The order id goes in cpInfos with the tianwan_ prefix, and the amount is 600.
		assertEquals(600, tm.lastPay.amount);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(tm.lastPay);
	}

	@Test
	public void roleDataGoldsAndRelease() throws Exception {
		login("w1");
		assertRoleAndGoldsReach("tianwan", "w1", 18);
		// Release makes the SDK exit.
		sdk.DoRelease(activity);
		assertTrue(tm.exited);
	}
}
