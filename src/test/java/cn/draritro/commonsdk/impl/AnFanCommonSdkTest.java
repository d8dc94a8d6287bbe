/*
 * Robolectric tests for the AnFan channel through CommonSdkManger. ChannelHarness handles init,
 * login and charge, and the StandIn flags choose the account and whether payment completes. The
 * tests show that this channel sends no answer at all on a cancelled login or an unpaid charge,
 * where other channels send a failure code.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.anfeng.pay.AnFanPayMainFx;
import com.anfeng.pay.AnFanUserInfo;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AnFanCommonSdkTest extends ChannelHarness {
	@Before
	public void clearLogin() {
		// userId and lastOrderId are static, so they are cleared to keep one test's login or order
		// from leaking into the next.
		AnFanCommonSdk.userId = null;
		AnFanPayMainFx.lastOrderId = null;
	}

	@Test
	public void initSetsPrivateKey() throws Exception {
		assertEquals(0, init(CommonSdkChanleId.ANFAN).code());
		assertEquals("private_key_demo", AnFanUserInfo.getInstance().privateKey);
	}

	@Test
	public void loginReachesGameAndServer_cancelAnswersNothing() throws Exception {
		init(CommonSdkChanleId.ANFAN);
		Results r = login("a1");
		assertEquals(0, r.code());
		assertEquals("a1", r.json().getString("userId"));
		// The login report reaches the server asynchronously, so the test waits up to 5000 ms for
		// it.
		assertEquals("a1", server.await("anfan", "login", 5000).get("uid"));

		// With no account set the login is cancelled, and the callback must stay silent for the
		// whole settle window.
		StandIn.account = null;
		Results cancelled = new Results();
		sdk.login(activity, new CommonSdkLoginInfo(), cancelled);
		settle();
		assertEquals(0, cancelled.size());
	}

	@Test
	public void reLoginAndLogout() throws Exception {
		init(CommonSdkChanleId.ANFAN);
		login("a1");
		StandIn.account = "a2";
		Results r = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), r);
		await(() -> r.size() > 0);
		assertEquals("a2", r.json().getString("userId"));

		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
	}

	@Test
	public void payOrdersThenUnpaidAnswersNothingAndPaidAnswersZero() throws Exception {
		init(CommonSdkChanleId.ANFAN);
		login("a1");
		Results unpaid = charge();
		// The order id appears only after the order has gone through, so the server log can then
		// be read without waiting.
		await(() -> AnFanPayMainFx.lastOrderId != null);
		Map<String, String> order = server.await("anfan", "order", 0);
		assertEquals("a1", order.get("uid"));
		assertTrue(AnFanPayMainFx.lastOrderId.startsWith("anfan_"));
		// The 600 from chargeInfo arrives as the two-decimal string "6.00".
		assertEquals("6.00", AnFanPayMainFx.lastMoney);
		settle();
		// An unpaid charge must produce no callback at all, even after the main looper has been
		// run for a while.
		assertEquals(0, unpaid.size());

		StandIn.paid = true;
		// Only with paid set does the charge answer, and it answers with code 0.
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		init(CommonSdkChanleId.ANFAN);
		Results r = chargeAndWait();
		// Without a login the charge answers -1 and no order is placed.
		assertEquals(-1, r.code());
		assertNull(AnFanPayMainFx.lastOrderId);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.ANFAN);
		login("a1");
		// This channel tags its server records "anfan", and 30 golds must arrive as the string
		// "30".
		assertRoleAndGoldsReach("anfan", "a1", 30);
	}

	@Test
	public void floatButtonShownAndHidden() throws Exception {
		init(CommonSdkChanleId.ANFAN);
		sdk.controlFlowView(activity, true);
		assertTrue(AnFanPayMainFx.windowShown);
		sdk.controlFlowView(activity, false);
		assertFalse(AnFanPayMainFx.windowShown);
	}
}
