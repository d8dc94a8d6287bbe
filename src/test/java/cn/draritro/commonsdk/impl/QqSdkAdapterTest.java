/*
 * Robolectric tests for QqSdkAdapter under CommonSdkChanleId.TENGXUN, covering the game's
 * qqActivity lifecycle and the adapter's login, relogin, logout, pay and role data. Pay goes
 * through the UnipayPlugAPI instance the adapter creates, whose last call is read back from
 * UnipayPlugAPI.last. A paid charge is also reported to the test server as a pay_result event with
 * JSON data. QqLoginListener is built directly around a fresh adapter to reach its error path.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.brinetor.PlatformAndGameInfo;
import com.game.sanguojindutiao.platform.qq.qqActivity;
import com.tencent.tauth.UiError;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class QqSdkAdapterTest extends ChannelHarness {
	@Test
	public void qqActivityStartsInitsAndLogsTheGameIn() throws Exception {
		StandIn.account = "t1";
		// setup() runs the activity up to resume, after which it logs in unaided and binds the pay
		// plugin; pausing unbinds it.
		ActivityController<qqActivity> game = Robolectric.buildActivity(qqActivity.class).setup();
		await(() -> game.get().mLoginInfo.login_result == PlatformAndGameInfo.enLoginResult_Success);
		assertEquals("qq_t1", game.get().mLoginInfo.account_uid);
		assertTrue(UnipayPlugAPI.last.bound);
		game.pause();
		assertFalse(UnipayPlugAPI.last.bound);
		game.stop().destroy();
	}

	@Test
	public void loginReachesGameAndServer_cancelGivesTwo_errorGivesMinusOne() throws Exception {
		assertEquals(0, init(CommonSdkChanleId.TENGXUN).code());
		// init creates the pay plugin with offer id 10002.
		assertEquals("10002", UnipayPlugAPI.last.offerId);
		Results r = login("t1");
		assertEquals("t1", r.json().getString("userId"));
		assertEquals("t1", server.await("qq", "login", 5000).get("uid"));
		// A login with no account answers 2.
		assertEquals(2, login(null).code());

		QqSdkAdapter adapter = new QqSdkAdapter();
		// The listener answers into the adapter's callback field, so setting that field lets
		// onError be checked alone; a UiError answers -1.
		adapter.callback = r;
		new QqLoginListener(adapter).onError(new UiError(100, "network"));
		assertEquals(-1, r.code());
	}

	@Test
	public void reLoginAndLogout() throws Exception {
		init(CommonSdkChanleId.TENGXUN);
		login("t1");
		StandIn.account = "t2";
		Results re = new Results();
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		await(() -> re.size() > 0);
		assertEquals("t2", re.json().getString("userId"));
		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
	}

	@Test
	public void payOrdersThenAnswersUnpaid_paidIsReportedToTheServer() throws Exception {
		init(CommonSdkChanleId.TENGXUN);
		login("t1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("t1", server.await("qq", "order", 0).get("uid"));
		assertEquals("t1", UnipayPlugAPI.last.lastOpenId);
		// The save count is sent as the string 60, and a non-empty pay icon is passed.
		assertEquals("60", UnipayPlugAPI.last.lastSaveNum);
		assertTrue("pay icon", UnipayPlugAPI.last.lastIcon.length > 0);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
		// The paid report reaches the server asynchronously, so wait for it; its data is JSON with
		// amount 6 and an order id with the qq_ prefix.
		Map<String, String> result = server.await("qq", "pay_result", 5000);
		JSONObject json = new JSONObject(result.get("data"));
		assertEquals(6, json.getInt("amount"));
		assertTrue(json.getString("order_id").startsWith("qq_"));
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		init(CommonSdkChanleId.TENGXUN);
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		// Without a login the plugin never receives an open id.
		assertNull(UnipayPlugAPI.last.lastOpenId);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.TENGXUN);
		login("t1");
		assertRoleAndGoldsReach("qq", "t1", 95);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		assertEquals(-1, initWithout("qq_app_id", CommonSdkChanleId.TENGXUN).code());
	}
}
