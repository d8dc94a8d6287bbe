/*
 * Robolectric tests drive the vivo channel through the shared harness. Each test starts from a
 * freshly initialised channel and logs in by showing whatever screen the SDK started. The
 * assertions read the result handed to the game, the login or order posted to the local server,
 * and the values recorded on VivoSdk. The static VivoChannel.uid and VivoSdk.lastOrder are cleared
 * first so one test's login or order cannot carry into the next.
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

import standin.VivoSdk;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class VivoChannelTest extends ChannelHarness {
	@Before
	public void initChannel() throws Exception {
		VivoChannel.uid = null;
		VivoSdk.lastOrder = null;
		assertEquals(0, init(CommonSdkChanleId.VIVO).code());
	}

	/**
	 * StandIn.account is set before the call because it decides how the login screen answers, with
	 * null giving a cancel. The screen the SDK started is then shown, and the wait ends at the
	 * first result.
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
	public void loginReachesGameAndServer_cancelGivesTwo() throws Exception {
		Results r = loginThroughScreen("h1", false);
		assertEquals("h1", r.json().getString("userId"));
		assertEquals("h1", VivoChannel.uid);
		assertEquals("h1", server.await("vivo", "login", 5000).get("uid"));
		// A cancelled login screen is reported on this channel as code 2.
		assertEquals(2, loginThroughScreen(null, false).code());
	}

	@Test
	public void reLoginSwitchesTheUser() throws Exception {
		loginThroughScreen("h1", false);
		// reLogin goes through the same screen and replaces the stored uid with the new account.
		assertEquals("h2", loginThroughScreen("h2", true).json().getString("userId"));
		assertEquals("h2", VivoChannel.uid);
	}

	private Results payThroughScreen() throws Exception {
		Results r = charge();
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		showStartedScreen();
		await(() -> r.size() > 0);
		return r;
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		loginThroughScreen("h1", false);
		// With StandIn.paid still false the pay screen answers unpaid, code -2, but the order has
		// already been posted to the server under the vivo_order name.
		assertEquals(-2, payThroughScreen().code());
		assertEquals("h1", server.await("vivo", "vivo_order", 0).get("uid"));
		assertTrue(VivoSdk.lastOrder.startsWith("vivo_"));
		// The sign handed to the SDK is 32 characters long, and the amount is 6 for the harness
		// charge.
		assertEquals(32, VivoSdk.lastSign.length());
		assertEquals(6, VivoSdk.lastAmount);

		StandIn.paid = true;
		assertEquals(0, payThroughScreen().code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(shadowOf(activity).peekNextStartedActivity());
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		loginThroughScreen("h1", false);
		assertRoleAndGoldsReach("vivo", "h1", 15);
	}
}
