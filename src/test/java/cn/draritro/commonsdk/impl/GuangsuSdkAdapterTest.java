/*
 * Tests the Guangsu adapter on the GS channel. initChannel clears GSPlatform's last order and
 * inits before every test, and it asserts that init succeeds. Server reports go under "gs". Logout
 * is observed through getUserInfo, which answers with the user id while a user is logged in and
 * with -1 after logout.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.guangsu.platform.GSPlatform;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class GuangsuSdkAdapterTest extends ChannelHarness {
	private final GSPlatform gs = GSPlatform.getInstance();

	@Before
	public void initChannel() throws Exception {
		gs.lastOrder = null;
		assertEquals(0, init(CommonSdkChanleId.GS).code());
	}

	@Test
	public void initSetsAppId() {
		assertEquals("10003", GSPlatform.appInfo.appId);
	}

	@Test
	public void loginReachesGameAndServer_cancelFails() throws Exception {
		Results r = login("s1");
		assertEquals("s1", r.json().getString("userId"));
		assertEquals("s1", server.await("gs", "login", 5000).get("uid"));
		assertEquals(-1, login(null).code());
	}

	@Test
	public void reLoginLogsOutAndInAgain_logoutEndsTheSession() throws Exception {
		login("s1");
		StandIn.account = "s2";
		Results re = new Results();
		// A relogin listener is set before reLogin, while the new user's answer goes to re.
		sdk.setReloginLisentener(new Results());
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("s2", re.json().getString("userId"));

		sdk.logout(activity, new Results());
		// settle lets the logout finish before getUserInfo is asked, so the -1 reflects the ended
		// session.
		settle();
		Results info = new Results();
		sdk.getUserInfo(activity, info);
		assertEquals(-1, info.code());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		login("s1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("s1", server.await("gs", "order", 0).get("uid"));
		// The order money is a string: "6" for the default charge.
		assertEquals("6", gs.lastOrder.getMoney());

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		// A null lastOrder shows that no order reached GSPlatform without a login.
		assertNull(gs.lastOrder);
	}

	@Test
	public void roleDataGoldsAndUserInfo() throws Exception {
		login("s1");
		assertRoleAndGoldsReach("gs", "s1", 10);
		Results info = new Results();
		sdk.getUserInfo(activity, info);
		assertEquals("s1", info.json().getString("userId"));
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		// Without guangsu_app_id in the settings, init answers -1.
		assertEquals(-1, initWithout("guangsu_app_id", CommonSdkChanleId.GS).code());
	}
}
