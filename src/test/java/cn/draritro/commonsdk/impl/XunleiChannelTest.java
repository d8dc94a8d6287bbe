/*
 * Robolectric tests for the Xunlei channel, which drives NiuxMobileGame. Setup clears the stored
 * user id and the last charge amount, inits the channel and checks the game id it set. Login is
 * reported to the server under tag 0 rather than a channel name. Charge results are never handed
 * back to the game, so the tests read the amount and role the charge centre received, and an
 * amount of 50 only shows a toast.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.xunlei.niux.mobilegame.sdk.platform.NiuxMobileGame;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class XunleiChannelTest extends ChannelHarness {
	private final NiuxMobileGame niux = NiuxMobileGame.getInstance();

	@Before
	public void initChannel() throws Exception {
		XunleiChannel.userId = null;
		niux.lastChargeAmount = 0;
		assertEquals(0, init(CommonSdkChanleId.XUNLEI).code());
		assertEquals("xunlei_id", niux.gameId);
	}

	@Test
	public void loginReachesGameAndIsReportedUnderTagZero_cancelFails() throws Exception {
		Results r = login("n1");
		assertEquals("n1", r.json().getString("userId"));
		assertEquals("n1", server.await("0", "login", 5000).get("uid"));
		assertEquals(-1, login(null).code());
	}

	@Test
	public void reLoginAndLogout() throws Exception {
		login("n1");
		StandIn.account = "n2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("n2", re.json().getString("userId"));
		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
	}

	@Test
	public void payOrdersThenOpensTheChargeCentre_zeroYuanOnlyToasts() throws Exception {
		login("n1");
		Results r = charge();
		// The charge answers nothing, so the wait is on the amount reaching the charge centre,
		// which is 6 with role r1.
		await(() -> niux.lastChargeAmount > 0);
		assertEquals("n1", server.await("xunlei", "order", 0).get("uid"));
		assertEquals(6, niux.lastChargeAmount);
		assertEquals("r1", niux.lastChargeRole);
		StandIn.paid = true;
		charge();
		settle();
		// After a second, paid charge and a settle, the first charge's results are still empty.
		assertEquals("charge results are not handed on", 0, r.size());

		// The amount is reset so that, after the charge of 50, a zero shows the charge centre was
		// never reached and the toast was the only reaction.
		niux.lastChargeAmount = 0;
		CommonSdkChargeInfo cents = chargeInfo();
		cents.setAmount(50);
		sdk.charge(activity, cents, new Results());
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("金额不能为0", ShadowToast.getTextOfLatestToast());
		assertEquals(0, niux.lastChargeAmount);
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
	}

	@Test
	public void roleDataGoldsAndFloat() throws Exception {
		login("n1");
		assertRoleAndGoldsReach("xunlei", "n1", 78);
		// The float view follows controlFlowView: true shows it and false hides it.
		sdk.controlFlowView(activity, true);
		assertTrue(niux.floatShown);
		sdk.controlFlowView(activity, false);
		assertFalse(niux.floatShown);
	}
}
