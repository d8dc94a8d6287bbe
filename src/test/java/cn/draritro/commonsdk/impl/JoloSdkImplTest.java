/*
 * Tests the Jolo adapter on the HTC channel. Login, re-login and pay each open an activity, so
 * loginThroughScreen and payThroughScreen start the flow, run the started screen, and then poll
 * until the callback has answered. initChannel clears JoloSdkImpl.userInfo and
 * JoloSDK.lastPayOrder and inits before each test. Server reports come under "jolo".
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.jolo.sdk.JoloSDK;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class JoloSdkImplTest extends ChannelHarness {
	@Before
	public void initChannel() throws Exception {
		JoloSdkImpl.userInfo = null;
		JoloSDK.lastPayOrder = null;
		assertEquals(0, init(CommonSdkChanleId.HTC).code());
	}

	/**
	 * relogin chooses reLogin over login. Both paths go through the same screen and then wait for
	 * r.
	 */
	private Results loginThroughScreen(String account, boolean relogin) throws Exception {
		StandIn.account = account;
		Results r = new Results();
		if (relogin) {
			sdk.reLogin(activity, new CommonSdkLoginInfo(), r);
		} else {
			sdk.login(activity, new CommonSdkLoginInfo(), r);
		}
		showStartedScreen();
		await(() -> r.size() > 0);
		return r;
	}

	@Test
	public void initSetsAppKey() {
		assertEquals("10001", JoloSDK.appKey);
	}

	@Test
	public void loginReachesGameAndServer_cancelGivesTwo() throws Exception {
		Results r = loginThroughScreen("h1", false);
		assertEquals("h1", r.json().getString("userId"));
		assertEquals("h1", JoloSdkImpl.userInfo.getUserId());
		assertEquals("h1", server.await("jolo", "login", 5000).get("uid"));
		assertEquals(2, loginThroughScreen(null, false).code());
	}

	@Test
	public void reLoginSwitchesTheUser() throws Exception {
		loginThroughScreen("h1", false);
		assertEquals("h2", loginThroughScreen("h2", true).json().getString("userId"));
		assertEquals("h2", JoloSdkImpl.userInfo.getUserId());
	}

	private Results payThroughScreen() throws Exception {
		Results r = charge();
		// The pay screen starts only after the order step, so the test waits for it before running
		// it.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		showStartedScreen();
		await(() -> r.size() > 0);
		return r;
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		loginThroughScreen("h1", false);
		assertEquals(-2, payThroughScreen().code());
		assertEquals("h1", server.await("jolo", "order", 0).get("uid"));
		// The order id given to the SDK starts with "jolo_", and the default charge arrives as the
		// integer 6.
		assertTrue(JoloSDK.lastPayOrder.startsWith("jolo_"));
		assertEquals(6, JoloSDK.lastPayAmount);

		StandIn.paid = true;
		assertEquals(0, payThroughScreen().code());
	}

	@Test
	public void notLoggedInGivesNullOrder_goldsAreDropped() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(shadowOf(activity).peekNextStartedActivity());
		// Without a login, sendGolds must not throw, and a zero wait must find no golds report.
		assertTrue(crashesOf(() -> sdk.sendGolds(15)).isEmpty());
		assertNull(server.await("jolo", "golds", 0));
	}

	@Test
	public void roleDataAndGoldsReachServer_release() throws Exception {
		loginThroughScreen("h1", false);
		assertRoleAndGoldsReach("jolo", "h1", 15);
		sdk.DoRelease(activity);
		// DoRelease clears JoloSDK.appKey.
		assertNull(JoloSDK.appKey);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		// Without app_id in the settings, init answers -1.
		assertEquals(-1, initWithout("app_id", CommonSdkChanleId.HTC).code());
	}
}
