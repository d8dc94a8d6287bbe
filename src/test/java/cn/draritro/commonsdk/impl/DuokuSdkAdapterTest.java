/*
 * Exercises the Duoku adapter, which is registered under the BAIDU channel id. Its login, re-login
 * and pay open activities, so the tests call showStartedScreen to run the started screen, which
 * delivers the answer back. clearLogin clears DuokuSdkAdapter.userId and inits before each test.
 * DkPlatform's static fields show what init, logout and release did, and server reports are read
 * under "duoku".
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.duoku.platform.DkPlatform;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DuokuSdkAdapterTest extends ChannelHarness {
	@Before
	public void clearLogin() throws Exception {
		DuokuSdkAdapter.userId = null;
		init(CommonSdkChanleId.BAIDU);
	}

	/**
	 * This sets the account the screen will log in, starts login, and then runs the started login
	 * screen. Callers read r right away, so the answer is in place by the time this returns.
	 */
	private Results loginThroughScreen(String account) throws Exception {
		StandIn.account = account;
		Results r = new Results();
		sdk.login(activity, new CommonSdkLoginInfo(), r);
		showStartedScreen();
		return r;
	}

	@Test
	public void initSetsAppKeys() throws Exception {
		assertEquals("app_id_demo", DkPlatform.settings.appid);
		assertEquals("1.0", DkPlatform.settings.versionName);
	}

	@Test
	public void loginReachesGameAndServer_cancelGivesTwo() throws Exception {
		Results r = loginThroughScreen("k1");
		assertEquals(0, r.code());
		assertEquals("k1", r.json().getString("userId"));
		assertEquals("k1", server.await("duoku", "login", 5000).get("uid"));
		// A null account backs out of the login screen, reported as 2.
		assertEquals(2, loginThroughScreen(null).code());
	}

	@Test
	public void reLoginLogoutAndTheLogoutListener() throws Exception {
		loginThroughScreen("k1");
		StandIn.account = "k2";
		Results re = new Results();
		// reLogin opens the login screen as well, so the screen must be run before re holds an
		// answer.
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		showStartedScreen();
		assertEquals("k2", re.json().getString("userId"));

		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());

		Results listener = new Results();
		sdk.setLogoutListener(listener);
		// A logout from the suspend window reaches the listener set just before it, with code 0.
		DkPlatform.logoutFromSuspendWindow();
		assertEquals(0, listener.code());
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		loginThroughScreen("k1");
		Results unpaid = charge();
		// The pay screen starts asynchronously, after the order is made. peek leaves it queued, so
		// showStartedScreen can still run it afterwards.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		String orderId = shadowOf(activity).peekNextStartedActivity().getStringExtra("cp_order_id");
		// The order id starts with "duoku_", and the pay description is "cb_||" followed by that
		// same id.
		assertTrue(orderId.startsWith("duoku_"));
		assertEquals("cb_||" + orderId, shadowOf(activity).peekNextStartedActivity().getStringExtra("cp_pay_desc"));
		assertEquals("k1", server.await("duoku", "order", 0).get("uid"));
		// The unpaid answer -2 only arrives once the pay screen has run.
		showStartedScreen();
		assertEquals(-2, unpaid.code());

		StandIn.paid = true;
		Results paid = charge();
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		showStartedScreen();
		assertEquals(0, paid.code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		// Without a login the charge answers -1 and no pay screen is started.
		assertEquals(null, shadowOf(activity).peekNextStartedActivity());
	}

	@Test
	public void roleDataAndGoldsReachServer_release() throws Exception {
		loginThroughScreen("k1");
		assertRoleAndGoldsReach("duoku", "k1", 80);
		sdk.DoRelease(activity);
		assertTrue(DkPlatform.destroyed);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		// Without app_keys in the settings, init answers -1.
		assertEquals(-1, initWithout("app_keys", CommonSdkChanleId.BAIDU).code());
	}
}
