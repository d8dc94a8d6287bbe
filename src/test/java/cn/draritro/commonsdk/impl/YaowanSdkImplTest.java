/*
 * Robolectric tests for the Yaowan channel, which drives YWPlatform. Setup clears the stored user
 * id and the last order id and inits the channel. The tests show init passing the app id and key
 * as configured and a landscape request as a landscape orientation. They also show a cancelled
 * login failing with -1, a switch answering the new login before a success message, and quick
 * register logging in like a normal login.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yw.platform.YWPlatform;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class YaowanSdkImplTest extends ChannelHarness {
	private final YWPlatform yw = YWPlatform.getInstance();

	@Before
	public void initChannel() throws Exception {
		YaowanSdkImpl.userId = null;
		yw.lastOrderId = null;
		assertEquals(0, init(CommonSdkChanleId.YWAN).code());
	}

	@Test
	public void initPassesTheAppKeyAsConfigured_landscapeAsAsked() throws Exception {
		assertEquals("10001", yw.appInfo.appId);
		assertEquals("app_key_demo", yw.appInfo.appKey);
		CommonSdkInitInfo landscape = new CommonSdkInitInfo();
		landscape.setChanleId(CommonSdkChanleId.YWAN);
		landscape.setLandScape(true);
		// A second init with setLandScape(true) sets YWPlatform's orientation to landscape.
		init(landscape);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, yw.orientation);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		Results r = login("a1");
		assertEquals("a1", r.json().getString("userId"));
		assertEquals("a1", server.await("yaowan", "login", 5000).get("uid"));
		assertEquals(-1, login(null).code());
	}

	@Test
	public void switchAccountRecordsThenAnswers_logout() throws Exception {
		login("a1");
		StandIn.account = "a2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		// The switch answers twice: the new user's login first, then the success message. That is
		// the reverse of the ddle and zen channels, where the message comes first.
		await(() -> re.size() > 1);
		assertEquals("a2", new org.json.JSONObject(re.results.get(0)).getString("userId"));
		assertEquals("切换账号成功", re.results.get(1));
		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
	}

	@Test
	public void quickRegisterLogsIn() throws Exception {
		StandIn.account = "a3";
		Results r = new Results();
		// quickRegister is static and needs no earlier login. Its answer and server post match a
		// normal login.
		YaowanSdkImpl.quickRegister(activity, r);
		await(() -> r.size() > 0);
		assertEquals("a3", r.json().getString("userId"));
		assertEquals("a3", server.await("yaowan", "login", 5000).get("uid"));
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		login("a1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("a1", server.await("yaowan", "order", 0).get("uid"));
		// The order id reaches YWPlatform with a yaowan_ prefix and the amount as 6.
		assertTrue(yw.lastOrderId.startsWith("yaowan_"));
		assertEquals(6, yw.lastAmount);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		// lastOrderId stays null, so no order reached YWPlatform while logged out.
		assertNull(yw.lastOrderId);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		login("a1");
		assertRoleAndGoldsReach("yaowan", "a1", 88);
	}
}
