/*
 * Robolectric tests for Qihoo360Sdk under CommonSdkChanleId.QIHU360, whose login, pay, exit and
 * adult check each launch a screen. A test starts the call, runs the launched activity with
 * showStartedScreen, then waits for the answer. Login leaves token, user and login events on the
 * test server under "360", and pay leaves an order event. Static userInfo and token outlive a
 * test, so clearLogin resets them. handleLoginCode and handlePayResult are also called directly
 * with short JSON to check their failure answers.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinetor.PlatformAndGameInfo;
import com.game.sanguojindutiao.platform.qh360.qh360Activity;
import com.qihoopay.insdk.matrix.Matrix;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class Qihoo360SdkTest extends ChannelHarness {
	@Before
	public void clearLogin() {
		Qihoo360Sdk.userInfo = null;
		Qihoo360Sdk.token = null;
	}

	/**
	 * Sets the account the screen will report, starts login or reLogin, runs the launched screen
	 * and waits for the first answer; with a null account the answer is -3.
	 */
	private Results loginThroughScreen(String account, boolean relogin) throws Exception {
		StandIn.account = account;
		Results r = new Results();
		if (relogin) {
			sdk.reLogin(activity, new CommonSdkLoginInfo(), r);
		} else {
			sdk.login(activity, new CommonSdkLoginInfo(), r);
		}
		// The answer only arrives after the launched screen has been run.
		showStartedScreen();
		await(() -> r.size() > 0);
		return r;
	}

	@Test
	public void qh360ActivityStartsInitsAndLogsTheGameIn() throws Exception {
		StandIn.account = "x1";
		ActivityController<qh360Activity> game = Robolectric.buildActivity(qh360Activity.class).setup();
		// The activity launches the login screen by itself, so wait until a started activity is
		// queued before running it.
		await(() -> shadowOf(game.get()).peekNextStartedActivity() != null);
		showStartedScreen(game.get());
		await(() -> game.get().mLoginInfo.login_result == PlatformAndGameInfo.enLoginResult_Success);
		// The game sees the account id with a qh_ prefix, while the adapter's Results carry it
		// bare.
		assertEquals("qh_x1", game.get().mLoginInfo.account_uid);
		game.pause().stop().destroy();
		// Destroying the activity leaves Matrix uninitialised.
		assertFalse(Matrix.initialised);
	}

	@Test
	public void loginTradesTheCodeForTokenAndUser_cancelAnswersMinusThree() throws Exception {
		assertEquals(0, init(CommonSdkChanleId.QIHU360).code());
		Results r = loginThroughScreen("x1", false);
		assertEquals("x1", r.json().getString("userId"));
		// The token event carries tk-x1, and the user event carries the access token at-x1.
		assertEquals("tk-x1", server.await("360", "token", 0).get("token"));
		assertEquals("at-x1", server.await("360", "user", 0).get("token"));
		assertEquals("x1", server.await("360", "login", 5000).get("uid"));
		assertEquals(-3, loginThroughScreen(null, false).code());

		Qihoo360Sdk qihoo = new Qihoo360Sdk();
		Results unread = new Results();
		// The callbacks are set directly so the handlers answer into these Results without a login
		// flow: a code reply holding only errno 0 answers -3, and an empty pay result answers -1.
		Qihoo360Sdk.loginCallback = unread;
		qihoo.handleLoginCode("{\"errno\":0}");
		assertEquals(-3, unread.code());
		Results pay = new Results();
		qihoo.callBack = pay;
		qihoo.handlePayResult("{}");
		assertEquals(-1, pay.code());
	}

	@Test
	public void reLoginSwitchesTheUser() throws Exception {
		init(CommonSdkChanleId.QIHU360);
		loginThroughScreen("x1", false);
		assertEquals("x2", loginThroughScreen("x2", true).json().getString("userId"));
		assertEquals("x2", Qihoo360Sdk.userInfo.getId());
	}

	private Results payThroughScreen() throws Exception {
		Results r = charge();
		// Pay launches a screen: wait for it to be queued, run it, then wait for the answer.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		showStartedScreen();
		await(() -> r.size() > 0);
		return r;
	}

	@Test
	public void payOrdersThenAnswersUnpaidAndPaid() throws Exception {
		init(CommonSdkChanleId.QIHU360);
		loginThroughScreen("x1", false);
		// An unpaid outcome answers -1 on this channel, not -2.
		assertEquals(-1, payThroughScreen().code());
		assertEquals("x1", server.await("360", "order", 0).get("uid"));
		// The pay intent carries the user's access token and an order id with the 360_ prefix.
		assertEquals("at-x1", Matrix.lastIntent.getStringExtra("access_token"));
		assertTrue(Matrix.lastIntent.getStringExtra("app_order_id").startsWith("360_"));

		StandIn.paid = true;
		assertEquals(0, payThroughScreen().code());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		init(CommonSdkChanleId.QIHU360);
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		// Without a login no pay screen is launched.
		assertNull(shadowOf(activity).peekNextStartedActivity());
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.QIHU360);
		loginThroughScreen("x1", false);
		assertRoleAndGoldsReach("360", "x1", 85);
	}

	@Test
	public void exitViewAndAdultCheck() throws Exception {
		init(CommonSdkChanleId.QIHU360);
		loginThroughScreen("x1", false);
		Results exit = new Results();
		sdk.showExitView(activity, exit);
		// Backing out of the exit screen answers -1; confirming answers 2.
		showStartedScreen();
		assertEquals(-1, exit.code());
		StandIn.confirm = true;
		sdk.showExitView(activity, exit);
		showStartedScreen();
		assertEquals(2, exit.code());

		Results adult = new Results();
		sdk.getAdult(activity, adult);
		await(() -> adult.size() > 0);
		assertEquals(0, adult.code());
		// The adult check answers 0 and launches a screen with function code 10; getIntExtra
		// defaults to 0, so a missing extra would fail.
		assertEquals(10, shadowOf(activity).getNextStartedActivity().getIntExtra("function_code", 0));
	}
}
