/*
 * Robolectric tests for the Anzhi channel through CommonSdkManger, covering the user center's
 * setup at init, login, logout with the switch listener, pay answers, role and gold reports, the
 * float view and release. Unlike AnFan, this channel answers a cancelled login with -1 and an
 * unpaid charge with -2, and DoRelease sets the user center's gameOver flag.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AnzhiSdkTest extends ChannelHarness {
	/**
	 * The user center is a singleton, so every check below reads the same instance that the
	 * adapter configured.
	 */
	private final AnzhiUserCenter anzhi = AnzhiUserCenter.getInstance();

	@Before
	public void clearLogin() {
		// The adapter's static uid and the user center's last order are reset so that tests do not
		// share a login or an order.
		AnzhiSdk.uid = "";
		anzhi.lastOrderId = null;
	}

	@Test
	public void initSetsCpInfoAndFloatView() throws Exception {
		assertEquals(0, init(CommonSdkChanleId.ANZHI).code());
		assertEquals("anzhi_key", anzhi.cpInfo.appKey);
		assertEquals("anzhi_secret", anzhi.cpInfo.secret);
		assertEquals("三国进度条", anzhi.cpInfo.gameName);
		assertTrue(anzhi.floatCreated);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		init(CommonSdkChanleId.ANZHI);
		Results r = login("z1");
		assertEquals(0, r.code());
		assertEquals("z1", r.json().getString("userId"));
		// login(null) cancels, and this channel answers -1 instead of staying silent.
		assertEquals(-1, login(null).code());
	}

	@Test
	public void logoutAnswersAndTheSwitchListenerHearsIt() throws Exception {
		init(CommonSdkChanleId.ANZHI);
		login("z1");
		Results relogin = new Results();
		// The listener is registered and reLogin started before logout, so the logout must reach
		// both the logout callback and this listener with code 0.
		sdk.setReloginLisentener(relogin);
		sdk.reLogin(activity, new CommonSdkLoginInfo(), new Results());
		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
		await(() -> relogin.size() > 0);
		assertEquals(0, relogin.code());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		init(CommonSdkChanleId.ANZHI);
		login("z1");
		Results unpaid = chargeAndWait();
		// An unpaid charge answers -2, yet the order with the uid has already reached the server.
		assertEquals(-2, unpaid.code());
		assertEquals("z1", server.await("anzhi", "order", 0).get("uid"));
		assertTrue(anzhi.lastOrderId.startsWith("anzhi_"));
		// The 600 from chargeInfo reaches the user center as the whole number 6.
		assertEquals(6, anzhi.lastAmount);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		init(CommonSdkChanleId.ANZHI);
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(anzhi.lastOrderId);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.ANZHI);
		login("z1");
		assertRoleAndGoldsReach("anzhi", "z1", 40);
	}

	@Test
	public void floatAndRelease() throws Exception {
		init(CommonSdkChanleId.ANZHI);
		sdk.controlFlowView(activity, true);
		assertTrue(anzhi.floatShown);
		sdk.controlFlowView(activity, false);
		assertFalse(anzhi.floatShown);
		// Release must end the channel's game session, which the gameOver flag records.
		sdk.DoRelease(activity);
		assertTrue(anzhi.gameOver);
	}
}
