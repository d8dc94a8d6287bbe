/*
 * Tests the Lenovo adapter on the LENOVO channel, where the login token is sent to the server for
 * verification before the game gets the user. initChannel clears LenovoSdk.uid and
 * LenovoGameApi.lastPay and inits before each test. Server reports go under "lenovo".
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lenovo.lsf.gamesdk.LenovoGameApi;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LenovoSdkTest extends ChannelHarness {
	@Before
	public void initChannel() throws Exception {
		LenovoSdk.uid = null;
		LenovoGameApi.lastPay = null;
		assertEquals(0, init(CommonSdkChanleId.LENOVO).code());
	}

	@Test
	public void initPassesAppId() {
		assertEquals("10004", LenovoGameApi.appId);
	}

	@Test
	public void loginIsVerifiedByTheServer_failedLoginFails() throws Exception {
		Results r = login("l1");
		assertEquals("l1", r.json().getString("userId"));
		// The token for account l1 is "tk-l1". A zero wait is enough because login only answered
		// after the verify call.
		assertEquals("tk-l1", server.await("lenovo", "verify", 0).get("token"));
		assertEquals("l1", server.await("lenovo", "login", 5000).get("uid"));
		assertEquals(-1, login(null).code());
	}

	@Test
	public void reLoginTakesTheNextLoginAnswer() throws Exception {
		login("l1");
		Results re = new Results();
		// Even after settling, reLogin on its own leaves re empty.
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		settle();
		assertEquals(0, re.size());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndSignedPaid() throws Exception {
		login("l1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("l1", server.await("lenovo", "order", 0).get("uid"));
		// The pay parameters carry waresid as the integer 1.
		assertEquals(1, LenovoGameApi.lastPay.params.get("waresid"));

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNoOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		// A null lastPay shows that no pay call was made without a login.
		assertNull(LenovoGameApi.lastPay);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		login("l1");
		assertRoleAndGoldsReach("lenovo", "l1", 35);
	}
}
