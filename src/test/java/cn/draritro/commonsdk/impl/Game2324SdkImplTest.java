/*
 * Tests the Game2324 adapter on the GAME3G channel. g is the Game2324Manager instance, whose
 * fields show appId, the last amount and pay reference, and the floatbar state. clearLogin resets
 * the user id and the reference, because both persist between tests. Each test inits the channel
 * itself, and server reports go under "3g". Unlike most channels, a paid charge answers nothing,
 * and a charge made after logout answers unpaid even when StandIn.paid is set.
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

import com.jiubang.game2324.Game2324Manager;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class Game2324SdkImplTest extends ChannelHarness {
	private final Game2324Manager g = Game2324Manager.getInstance();

	@Before
	public void clearLogin() {
		Game2324SdkImpl.userId = null;
		g.lastReference = null;
	}

	@Test
	public void initAnswersWithAppId() throws Exception {
		assertEquals(0, init(CommonSdkChanleId.GAME3G).code());
		assertEquals("10001", g.appId);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		init(CommonSdkChanleId.GAME3G);
		Results r = login("g1");
		assertEquals("g1", r.json().getString("userId"));
		assertEquals("g1", server.await("3g", "login", 5000).get("uid"));
		// A cancelled login answers -1.
		assertEquals(-1, login(null).code());
	}

	@Test
	public void reLoginAndLogout() throws Exception {
		init(CommonSdkChanleId.GAME3G);
		login("g1");
		StandIn.account = "g2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("g2", re.json().getString("userId"));

		Results out = new Results();
		sdk.logout(activity, out);
		// Paid is set only after logout, so the -2 shows that the logout reached the SDK.
		StandIn.paid = true;
		Results afterLogout = chargeAndWait();
		assertEquals("logged out of the SDK, nothing is paid", -2, afterLogout.code());
	}

	@Test
	public void payOrdersThenUnpaidIsUnfinishedAndPaidIsOnlyLogged() throws Exception {
		init(CommonSdkChanleId.GAME3G);
		login("g1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("g1", server.await("3g", "order", 0).get("uid"));
		// The default charge reaches the manager as the integer amount 6.
		assertEquals(6, g.lastAmount);

		StandIn.paid = true;
		Results paid = charge();
		// A paid charge is only logged, so the test waits for lastReference to show the pay call
		// was made. It then settles and expects no answer at all.
		await(() -> g.lastReference != null);
		settle();
		assertEquals(0, paid.size());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		init(CommonSdkChanleId.GAME3G);
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		// A null reference shows that no pay call was made.
		assertNull(g.lastReference);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.GAME3G);
		login("g1");
		assertRoleAndGoldsReach("3g", "g1", 90);
	}

	@Test
	public void floatbarAndRelease() throws Exception {
		init(CommonSdkChanleId.GAME3G);
		// The floatbar is shown for true and hidden for false, and DoRelease destroys it.
		sdk.controlFlowView(activity, true);
		assertTrue(g.floatbarShown);
		sdk.controlFlowView(activity, false);
		assertFalse(g.floatbarShown);
		sdk.DoRelease(activity);
		assertTrue(g.floatbarDestroyed);
	}
}
