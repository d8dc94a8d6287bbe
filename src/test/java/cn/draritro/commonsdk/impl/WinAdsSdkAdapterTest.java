/*
 * Robolectric tests for the channel reported under the ddle tag, which drives WinAdsSDK. Each test
 * starts with the stored game user id emptied and the channel initialised. The tests show that a
 * cancelled login answers nothing and that a relogin answers a switch message before the new
 * login. They also show that the pay screen answers only its closing, so even a paid charge comes
 * back as -2.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.content.WinAdsSDK;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WinAdsSdkAdapterTest extends ChannelHarness {
	@Before
	public void initChannel() throws Exception {
		WinAdsSdkAdapter.gameUserId = "";
		assertEquals(0, init(CommonSdkChanleId.DDLE).code());
	}

	@Test
	public void loginReachesGameAndServer_cancelAnswersNothing() throws Exception {
		Results r = login("e1");
		assertEquals("e1", r.json().getString("userId"));
		assertEquals("e1", server.await("ddle", "login", 5000).get("uid"));

		StandIn.account = null;
		Results cancelled = new Results();
		sdk.login(activity, new CommonSdkLoginInfo(), cancelled);
		settle();
		assertEquals(0, cancelled.size());
	}

	@Test
	public void reLoginAnswersTheSwitchThenTheLogin_logout() throws Exception {
		login("e1");
		StandIn.account = "e2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		// The switch message is answered without a wait as the first result. The new user's login
		// follows later as the second, hence the wait on size greater than one.
		assertEquals("账号切换", re.results.get(0));
		await(() -> re.size() > 1);
		assertEquals("e2", re.json().getString("userId"));
		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
	}

	@Test
	public void payOrdersThenThePayScreenClosesUnfinished() throws Exception {
		login("e1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("e1", server.await("ddle", "order", 0).get("uid"));
		assertTrue(WinAdsSDK.getInstance().lastOrderId.startsWith("ddle_"));
		// The order id reaches the SDK with a ddle_ prefix and the price as the string "6".
		assertEquals("6", WinAdsSDK.getInstance().lastPrice);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals("the pay screen reports only its closing", -2, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
	}

	@Test
	public void roleDataGoldsUserCentreAndRelease() throws Exception {
		login("e1");
		assertRoleAndGoldsReach("ddle", "e1", 68);
		// showPersonView opens the SDK's personal centre, and DoRelease destroys the SDK.
		sdk.showPersonView(activity, new Results());
		assertTrue(WinAdsSDK.getInstance().personalCentreShown);
		sdk.DoRelease(activity);
		assertTrue(WinAdsSDK.getInstance().destroyed);
	}
}
