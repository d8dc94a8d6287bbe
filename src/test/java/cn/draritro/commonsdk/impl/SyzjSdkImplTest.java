/*
 * Robolectric tests for SyzjSdkImpl under CommonSdkChanleId.SYZJ, covering login, relogin, pay and
 * role data. initChannel clears the static userId and the PaySdk instance's lastOrder, both of
 * which persist across tests, then asserts that init answers 0, so every test starts initialised
 * and logged out.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sjwyx.app.paysdk.util.PaySdk;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SyzjSdkImplTest extends ChannelHarness {
	private PaySdk pay;

	@Before
	public void initChannel() throws Exception {
		SyzjSdkImpl.userId = null;
		// lastOrder records the order last handed to PaySdk; clearing it lets
		// notLoggedInGivesNullOrder see that none was made.
		pay = PaySdk.getInstance(activity);
		pay.lastOrder = null;
		assertEquals(0, init(CommonSdkChanleId.SYZJ).code());
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		Results r = login("5001");
		assertEquals("5001", r.json().getString("userId"));
		// The user name is "user" followed by the id: 5001 gives user5001.
		assertEquals("user5001", r.json().getString("userName"));
		assertEquals("5001", server.await("syzj", "login", 5000).get("uid"));
		assertEquals(-1, login(null).code());
	}

	@Test
	public void reLoginSwitchesTheUser() throws Exception {
		login("5001");
		StandIn.account = "5002";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("5002", re.json().getString("userId"));
		// The adapter's static userId follows the relogin.
		assertEquals("5002", SyzjSdkImpl.userId);
	}

	@Test
	public void payCarriesThePayIdsThenAnswersUnpaidAndPaid() throws Exception {
		login("5001");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("5001", server.await("syzj", "order", 0).get("uid"));
		// The order carries cp id 1001, game id 2001, channel id 3001, edition "1" and a top-up of
		// 6.
		assertEquals(1001, pay.lastOrder.cpId);
		assertEquals(2001, pay.lastOrder.gameId);
		assertEquals(3001, pay.lastOrder.channelId);
		assertEquals("1", pay.lastOrder.gameEdition);
		assertEquals(6, pay.lastOrder.topupMoney);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(pay.lastOrder);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		login("5001");
		assertRoleAndGoldsReach("syzj", "5001", 12);
	}
}
