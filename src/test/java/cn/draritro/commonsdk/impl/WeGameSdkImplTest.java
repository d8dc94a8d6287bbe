/*
 * Robolectric tests for the QQ channel reported under the yaowanqq tag, which logs in with
 * WGPlatform and pays with UnipayPlugAPI. Login state is held both in WGPlatform and in the static
 * WeGameSdkImpl.loginRet, so setup clears both. The tests show that a stored login survives a
 * second init and is answered again from init and from onNewIntent. They also show a paid charge
 * posted as JSON to a notify path on the server, and the pay service bound and unbound by the
 * float-view control.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WeGameSdkImplTest extends ChannelHarness {
	@Before
	public void clearLogin() {
		// WGPlatform keeps its own login, so it is logged out as well as nulling loginRet for
		// every test to start logged out.
		WGPlatform.WGLogout();
		WeGameSdkImpl.loginRet = null;
	}

	@Test
	public void initSetsTheQqAppAndBindsPay() throws Exception {
		assertEquals(0, init(CommonSdkChanleId.YAOWAN_TENGXUN).code());
		assertEquals("10001", WGPlatform.baseInfo.qqAppId);
		assertEquals("10001", UnipayPlugAPI.last.offerId);
		assertTrue(UnipayPlugAPI.last.bound);
	}

	@Test
	public void loginReachesGameAndServer_cancelAnswersNothing_storedLoginComesBackAtInit() throws Exception {
		init(CommonSdkChanleId.YAOWAN_TENGXUN);
		Results r = login("g1");
		assertEquals("g1", r.json().getString("userId"));
		assertEquals("g1", server.await("yaowanqq", "login", 5000).get("uid"));

		Results again = init(CommonSdkChanleId.YAOWAN_TENGXUN);
		// A second init while the login is still stored answers it as its first result, with code
		// 1 and the stored user id.
		assertEquals("the stored login", 1, again.codes.get(0).intValue());
		assertEquals("g1", new JSONObject(again.results.get(0)).getString("userId"));
		Results newIntent = new Results();
		// onNewIntent answers the stored login as well, but not at once, hence the wait.
		WeGameSdkImpl.onNewIntent(new Intent(), newIntent);
		await(() -> newIntent.size() > 0);
		assertEquals("g1", newIntent.json().getString("userId"));

		WGPlatform.WGLogout();
		StandIn.account = null;
		Results cancelled = new Results();
		sdk.login(activity, new CommonSdkLoginInfo(), cancelled);
		// A cancel on this channel answers nothing, so even after settling the results stay empty.
		settle();
		assertEquals(0, cancelled.size());
	}

	@Test
	public void reLoginAndLogout() throws Exception {
		init(CommonSdkChanleId.YAOWAN_TENGXUN);
		login("g1");
		Results re = new Results();
		// reLogin and logout both answer 0 without a wait, and logout leaves loginRet null.
		sdk.reLogin(activity, new CommonSdkLoginInfo(), re);
		assertEquals(0, re.code());
		Results out = new Results();
		sdk.logout(activity, out);
		assertEquals(0, out.code());
		assertNull(WeGameSdkImpl.loginRet);
	}

	@Test
	public void payOrdersThenAnswersUnpaid_paidIsPostedToTheNotifyUrl() throws Exception {
		init(CommonSdkChanleId.YAOWAN_TENGXUN);
		login("g1");
		Results unpaid = chargeAndWait();
		assertEquals(-2, unpaid.code());
		assertEquals("g1", server.await("yaowanqq", "order", 0).get("uid"));
		// For the harness amount of 6 the pay call receives the save number as the string "60".
		assertEquals("60", UnipayPlugAPI.last.lastSaveNum);

		StandIn.paid = true;
		Results paid = chargeAndWait();
		assertEquals(0, paid.code());
		// The paid charge is also posted to /platform_api/ with ct=index and a data JSON. That
		// JSON carries amount 6 and a pay token of pt- followed by the user id.
		Map<String, String> notify = server.await("yaowanqq", "notify", 5000);
		assertEquals("/platform_api/", notify.get("path"));
		assertEquals("index", notify.get("ct"));
		JSONObject json = new JSONObject(notify.get("data"));
		assertEquals(6, json.getInt("amount"));
		assertEquals("pt-g1", json.getString("pay_token"));
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		init(CommonSdkChanleId.YAOWAN_TENGXUN);
		// lastSaveNum is emptied so that, after the charge, a null value shows no pay call was
		// made while logged out.
		UnipayPlugAPI.last.lastSaveNum = null;
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(UnipayPlugAPI.last.lastSaveNum);
	}

	@Test
	public void roleDataAndGoldsReachServer() throws Exception {
		init(CommonSdkChanleId.YAOWAN_TENGXUN);
		login("g1");
		assertRoleAndGoldsReach("yaowanqq", "g1", 58);
	}

	@Test
	public void payServiceFollowsTheGameAndRelease() throws Exception {
		init(CommonSdkChanleId.YAOWAN_TENGXUN);
		// controlFlowView(false) unbinds the pay service and true binds it again. DoRelease
		// destroys WGPlatform.
		sdk.controlFlowView(activity, false);
		assertFalse(UnipayPlugAPI.last.bound);
		sdk.controlFlowView(activity, true);
		assertTrue(UnipayPlugAPI.last.bound);
		sdk.DoRelease(activity);
		assertTrue(WGPlatform.destroyed);
	}

	@Test
	public void initFailsWithoutItsSettings() throws Exception {
		// Without the app_key setting, init answers -1.
		assertEquals(-1, initWithout("app_key", CommonSdkChanleId.YAOWAN_TENGXUN).code());
	}
}
