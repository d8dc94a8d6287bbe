/*
 * Robolectric tests for the YayaWan channel. Setup clears YayaWan.lastOrder and inits. A cancelled
 * login answers 2. Logging out inside the account manager reaches the relogin listener as a
 * successful switch. The pay money reaches the SDK as 600 for the same charge that other channels
 * see as 6.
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

import com.yayawan.sdk.main.YayaWan;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class YayaWanSdkTest extends ChannelHarness {
	@Before
	public void initChannel() throws Exception {
		YayaWan.lastOrder = null;
		assertEquals(0, init(CommonSdkChanleId.YYWAN).code());
	}

	@Test
	public void loginReachesGameAndServer_cancelGivesTwo() throws Exception {
		Results r = login("7001");
		assertEquals("7001", r.json().getString("userId"));
		assertEquals("7001", server.await("yayawan", "login", 5000).get("uid"));
		assertEquals(2, login(null).code());
	}

	@Test
	public void logoutInTheAccountManagerReachesTheSwitchListener() throws Exception {
		login("7001");
		Results switched = new Results();
		// The switch listener is registered first. Logging out in the account manager then answers
		// it without a wait, with code 0 and the switch message.
		sdk.setReloginLisentener(switched);
		YayaWan.logoutInAccountManager();
		assertEquals(0, switched.code());
		assertEquals("切换账号成功", switched.results.get(0));
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		login("7001");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("7001", server.await("yayawan", "order", 0).get("uid"));
		// The order id carries a yayawan_ prefix, and the money is 600 for the harness charge.
		assertTrue(YayaWan.lastOrder.orderId.startsWith("yayawan_"));
		assertEquals(600, YayaWan.lastOrder.money);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(YayaWan.lastOrder);
	}

	@Test
	public void roleDataGoldsUserCentreAndFloat() throws Exception {
		login("7001");
		assertRoleAndGoldsReach("yayawan", "7001", 98);
		sdk.showPersonView(activity, new Results());
		assertTrue(YayaWan.accountManagerShown);
		// controlFlowView(true) sets YayaWan running, and false stops it.
		sdk.controlFlowView(activity, true);
		assertTrue(YayaWan.running);
		sdk.controlFlowView(activity, false);
		assertFalse(YayaWan.running);
	}
}
