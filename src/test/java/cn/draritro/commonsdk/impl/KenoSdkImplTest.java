/*
 * Tests the Keno adapter on the KENO channel. keno is the KenoSDKAPI default instance. initChannel
 * logs it out with an empty callback and then inits, so a session from an earlier test is ended
 * first. A cancelled login only shows a toast and never answers the game. Charges land in
 * keno.lastPayment with the amount as a yuan string, and server reports use "keno".
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.bykernel.sdk.KenoSDKAPI;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class KenoSdkImplTest extends ChannelHarness {
	private final KenoSDKAPI keno = KenoSDKAPI.DefaultSDK();

	@Before
	public void initChannel() throws Exception {
		// The logout answer is ignored; only ending the session matters here.
		keno.loginout((code, msg) -> { });
		assertEquals(0, init(CommonSdkChanleId.KENO).code());
	}

	@Test
	public void initPassesGameIdAndOrientation() {
		assertEquals("1", keno.gameId);
		assertEquals(1, keno.orientation);
	}

	@Test
	public void loginReachesGameAndServer_cancelOnlyToasts() throws Exception {
		Results r = login("n1");
		assertEquals("n1", r.json().getString("userId"));
		assertEquals("n1", server.await("keno", "login", 5000).get("uid"));

		StandIn.account = null;
		Results cancelled = new Results();
		sdk.login(activity, new CommonSdkLoginInfo(), cancelled);
		// The cancel shows the toast "登录取消" and leaves cancelled empty.
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
		assertEquals(0, cancelled.size());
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
		await(() -> out.size() > 0);
		assertEquals(0, out.code());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		login("n1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("n1", server.await("keno", "order", 0).get("uid"));
		// The default charge gives the amount string "6".
		assertEquals("6", keno.lastPayment.amount);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());

		CommonSdkChargeInfo cents = chargeInfo();
		// 1999 cents must arrive as "19.99". The await polls because the charge is asynchronous.
		cents.setAmount(1999);
		sdk.charge(activity, cents, new Results());
		await(() -> "19.99".equals(keno.lastPayment.amount));
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		login("n1");
		assertRoleAndGoldsReach("keno", "n1", 25);
	}
}
