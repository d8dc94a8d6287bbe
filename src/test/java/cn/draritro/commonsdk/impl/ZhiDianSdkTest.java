/*
 * Tests the ZhiDian channel under Robolectric. Each test starts from a channel that initialised
 * with code 0 and with ZhiDianManager's recorded pay order cleared. The tests then drive login,
 * logout, charge, role data, the float menu and release through the harness. They check the
 * callback codes along with what the platform server and ZhiDianManager recorded. Two tests build
 * a bare ZhiDianSdk and fire ZhiDianServerLoginTask or ZhiDianLogoutListener directly to reach
 * their failure answers.
 */
package cn.draritro.commonsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zhidian.gamesdk.manager.ZhiDianManager;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ZhiDianSdkTest extends ChannelHarness {
	@Before
	public void initChannel() throws Exception {
		// lastPayOrder is static, so it is cleared before each test; otherwise
		// notLoggedInGivesNullOrder's assertNull could see an order left by the pay test.
		ZhiDianManager.lastPayOrder = null;
		assertEquals(0, init(CommonSdkChanleId.ZHIDIAN).code());
	}

	@Test
	public void loginIsCheckedAtTheNamedPathOnTheServer_failGivesMinusOne() throws Exception {
		Results r = login("y1");
		assertEquals("y1", r.json().getString("userId"));
		Map<String, String> check = server.await("y6", "verify", 0);
		assertEquals("/platform_api/index.php", check.get("path"));
		assertEquals("tk-y1", check.get("token"));
		assertEquals("app_id_demo", check.get("app_id"));
		assertEquals("y1", server.await("y6", "login", 5000).get("uid"));
		// A null account must make login answer -1.
		assertEquals(-1, login(null).code());

		ZhiDianSdk zhiDian = new ZhiDianSdk();
		Results rejected = new Results();
		zhiDian.activity = activity;
		zhiDian.callback = rejected;
		// The task runs on its own thread with an empty second argument and answers through the
		// callback set on this bare instance, so the test polls its Results until an answer
		// arrives.
		new Thread(new ZhiDianServerLoginTask(zhiDian, "y1", "")).start();
		await(() -> rejected.size() > 0);
		assertEquals(-1, rejected.code());
	}

	@Test
	public void logoutAndTheLogoutListener() throws Exception {
		login("y1");
		Results listener = new Results();
		sdk.setLogoutListener(listener);
		Results out = new Results();
		sdk.logout(activity, out);
		await(() -> out.size() > 0);
		assertEquals(0, out.code());
		// Once logged out there is no user to order for, so the charge must answer -1.
		Results r = chargeAndWait();
		assertEquals("logged out, no order", -1, r.code());

		ZhiDianSdk zhiDian = new ZhiDianSdk();
		Results failed = new Results();
		zhiDian.callback = failed;
		// logoutFail is called directly and must pass -1 to the wrapped instance's callback.
		new ZhiDianLogoutListener(zhiDian).logoutFail();
		assertEquals(-1, failed.code());
	}

	@Test
	public void payOrdersThenOpensTheCustomPay() throws Exception {
		login("y1");
		Results r = charge();
		// The test waits on ZhiDianManager rather than on a callback, because the custom pay
		// screen sends no result, which the final assert after settle() confirms.
		await(() -> ZhiDianManager.lastPayOrder != null);
		assertEquals("y1", server.await("y6", "order", 0).get("uid"));
		assertTrue(ZhiDianManager.lastPayOrder.startsWith("y6_"));
		// A charge of 6 yuan reaches ZhiDianManager as the whole number 6.
		assertEquals(6, ZhiDianManager.lastPayYuan);
		settle();
		assertEquals("the pay screen has no listener", 0, r.size());
	}

	@Test
	public void notLoggedInGivesNullOrder() throws Exception {
		Results r = chargeAndWait();
		assertEquals(-1, r.code());
		assertNull(ZhiDianManager.lastPayOrder);
	}

	@Test
	public void roleDataGoldsFloatAndRelease() throws Exception {
		login("y1");
		assertRoleAndGoldsReach("y6", "y1", 37);
		// The area code arrives separately from the role data, so it is awaited on its own.
		await(() -> "3".equals(ZhiDianManager.cpArea));
		sdk.controlFlowView(activity, true);
		assertEquals(6, ZhiDianManager.floatMenus.length);
		// Release must make ZhiDianManager exit.
		sdk.DoRelease(activity);
		assertTrue(ZhiDianManager.exited);
	}
}
