/*
 * Robolectric tests for the Zen channel, which drives ZenGamePlatform. Setup empties the user id,
 * clears the last purchase, inits and checks that a handler was set. The tests cover login,
 * including two malformed answers, and a relogin that answers the switch message before the new
 * user. They also check the purchase count and unit price for the charge, and a float view shown
 * only after a login.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zengame.platform.ZenGamePlatform;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ZenCommonSdkTest extends ChannelHarness {
	private final ZenGamePlatform zen = ZenGamePlatform.getInstance();

	@Before
	public void initChannel() throws Exception {
		ZenCommonSdk.userId = "";
		zen.lastBuy = null;
		assertEquals(0, init(CommonSdkChanleId.ZEN).code());
		assertTrue(zen.handler != null);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		Results r = login("z1");
		assertEquals("z1", r.json().getString("userId"));
		assertEquals("z1", server.await("zen", "login", 5000).get("uid"));
		assertEquals(-1, login(null).code());

		// A fresh ZenCommonSdk with callBack set directly is fed two bad login answers: a JSON
		// object holding only a key, and the bare word userId, which is not JSON. Each answers -1.
		ZenCommonSdk zen = new ZenCommonSdk();
		Results bad = new Results();
		zen.callBack = bad;
		zen.handleLoginResponse("{\"key\":\"k\"}");
		zen.handleLoginResponse("userId");
		assertEquals(Arrays.asList(-1, -1), bad.codes);
	}

	@Test
	public void reLoginAnswersTheSwitchThenTheNewUser_logout() throws Exception {
		login("z1");
		StandIn.account = "z2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		// The switch message comes without a wait as the first result, and the new user follows as
		// the second and replaces the static userId.
		assertEquals("账号切换", re.results.get(0));
		await(() -> re.size() > 1);
		assertEquals("z2", re.json().getString("userId"));
		assertEquals("z2", ZenCommonSdk.userId);
		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		login("z1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("z1", server.await("zen", "order", 0).get("uid"));
		// The description starts with the zen_ order prefix. A count of 60 at a price of 0.1 gives
		// 60 × 0.1 = 6, the harness amount.
		assertTrue(zen.lastBuy.payDescription.startsWith("zen_"));
		assertEquals(60, zen.lastBuy.count);
		assertEquals(0.1, zen.lastBuy.productPrice, 1e-9);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(zen.lastBuy);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		login("z1");
		assertRoleAndGoldsReach("zen", "z1", 27);
	}

	@Test
	public void floatShownOnlyForALoginAndRelease() throws Exception {
		// The platform instance is shared, so floatingShown is reset first. Before any login,
		// controlFlowView(true) leaves the float hidden.
		zen.floatingShown = false;
		sdk.controlFlowView(activity, true);
		assertFalse(zen.floatingShown);
		login("z1");
		sdk.controlFlowView(activity, true);
		assertTrue(zen.floatingShown);
		assertTrue(zen.resumed);
		// controlFlowView(false) pauses the platform, and DoRelease destroys it.
		sdk.controlFlowView(activity, false);
		assertFalse(zen.resumed);
		sdk.DoRelease(activity);
		assertTrue(zen.destroyed);
	}
}
