/*
 * Robolectric tests for the channel set up by CommonSdkChanleId.UNIPAY, in which account switches
 * started from UnipayAccountPlatform are answered through the Results given to init, not through
 * login's. initChannel clears the last order id on Utils.getInstances(), keeps init's Results in
 * initResults and asserts that it answered 0. The other tests check login, pay, role data, and the
 * user centre, float, exit and release flags on the platform singleton.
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

import com.unicom.dcLoader.Utils;
import com.unipay.account.UnipayAccountPlatform;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UnipaySdkTest extends ChannelHarness {
	private final UnipayAccountPlatform account = UnipayAccountPlatform.getInstance();
	/**
	 * Kept so later answers to init's callback can be read: 1 on an account switch, 2 when the
	 * switch ends with no account.
	 */
	private Results initResults;

	@Before
	public void initChannel() throws Exception {
		Utils.getInstances().lastOrderId = null;
		initResults = init(CommonSdkChanleId.UNIPAY);
		assertEquals(0, initResults.code());
	}

	@Test
	public void initSetsCpIdAndKey() {
		assertEquals("20001", UnipayAccountPlatform.cpId);
		assertEquals("client_key_demo", UnipayAccountPlatform.clientKey);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		Results r = login("c1");
		assertEquals("c1", r.json().getString("userId"));
		assertEquals("c1", server.await("unipay", "login", 5000).get("uid"));
		assertEquals(-1, login(null).code());
	}

	@Test
	public void accountSwitchAndLogoutReachTheInitCallback() throws Exception {
		login("c1");
		StandIn.account = "c2";
		account.userChangesAccount();
		assertEquals(1, initResults.code());
		StandIn.account = null;
		// A switch with no account answers init's callback with 2.
		account.userChangesAccount();
		assertEquals(2, initResults.code());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		login("c1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("c1", server.await("unipay", "order", 0).get("uid"));
		assertTrue(Utils.getInstances().lastOrderId.startsWith("unipay_"));
		// The order id has the unipay_ prefix, and the product is sent as "1".
		assertEquals("1", Utils.getInstances().lastProduct);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(Utils.getInstances().lastOrderId);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		login("c1");
		assertRoleAndGoldsReach("unipay", "c1", 33);
	}

	@Test
	public void screensFloatAndRelease() throws Exception {
		sdk.showPersonView(activity, new Results());
		assertTrue(account.userCenterShown);
		sdk.controlFlowView(activity, true);
		assertTrue(account.floaticon);
		sdk.controlFlowView(activity, false);
		assertFalse(account.floaticon);
		sdk.showExitView(activity, new Results());
		assertTrue(account.exited);
		// exited is reset so the check after DoRelease shows that release itself exits, not the
		// earlier exit view.
		account.exited = false;
		sdk.DoRelease(activity);
		assertTrue(account.exited);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		assertEquals(-1, initWithout("cp_id", CommonSdkChanleId.UNIPAY).code());
	}
}
