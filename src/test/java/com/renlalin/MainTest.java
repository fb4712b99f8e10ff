/*
 * Drives main's static bridge methods as the Lua game would, and checks the JSON events that reach
 * Lua by reading log lines under the tag "Lua". The shared SDK object records the role and payment
 * it was given. Its static account and paid fields decide whether login and payment succeed, so
 * each test sets them before calling main.
 */
package com.renlalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.snow.cn.sdk.demo.utils.LoginHelper;
import com.wancms.sdk.WancmsSDKManager;

import game.packageInterface.packageInterface;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job as the Lua game starts it through main's bridge methods.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * A complete role message; tests remove a key from it to check that the report is rejected.
	 */
	private static final String ROLE = "{type:'createRole',roleid:'r1',rolename:'Ann',rolelevel:'3',zoneid:'2',"
			+ "zonename:'Z2',vip:'0',partyname:'',createtime:'100'}";
	/**
	 * Integer price of 6. productDesc differs from productName, so the recorded pay list shows
	 * which one reaches the SDK.
	 */
	private static final String PAY = "{price:'6',productName:'gem',productDesc:'60 gems',notifyUrl:'http://n'}";
	private ActivityController<main> controller;
	private WancmsSDKManager sdk;

	@Before
	public void launch() {
		// account and paid are static and can carry over from an earlier test, so both are reset
		// before the activity starts.
		WancmsSDKManager.account = null;
		WancmsSDKManager.paid = false;
		controller = Robolectric.buildActivity(main.class).setup();
		// getInstance always returns the one shared SDK object, so the fields it recorded can be
		// checked here.
		sdk = WancmsSDKManager.getInstance(controller.get());
	}

	/**
	 * The messages with this event that reached Lua's __onUserEvent, waiting up to 5 s for count of
	 * them (the login event comes from a thread of its own).
	 */
	private static List<JSONObject> lua(String event, int count) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		// There is always one pass. After that come up to 49 more, 100 ms apart, until count
		// matches are seen; a count of 0 therefore reads the log once without waiting.
		for (int tries = 0; tries == 0 || (tries < 50 && found.size() < count); tries++) {
			Thread.sleep(tries == 0 ? 0 : 100);
			// The whole log is reread on each pass, so the list is rebuilt rather than added to.
			found.clear();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lua")) {
				// Every line under "Lua" must begin with "__onUserEvent " followed by JSON; any
				// other line makes the substring or the parse throw.
				JSONObject json = new JSONObject(item.msg.substring("__onUserEvent ".length()));
				if (event.equals(json.getString("event"))) {
					found.add(json);
				}
			}
		}
		return found;
	}

	@Test
	public void startInitsTheSdk() throws Exception {
		JSONObject init = lua("initSDK", 1).get(0);
		assertEquals("Success", init.getString("result"));
		assertEquals("true", init.getString("hasSwitchAccount"));
		// Starting main stores its own class path for the Lua side.
		assertEquals("com/renlalin/main", packageInterface.values.get("AndroidMethodPath"));
	}

	@Test
	public void loginSendsTheUserAndAnAccountChangeSendsExtendLogin() throws Exception {
		WancmsSDKManager.account = "alice";
		main.showLogin();
		JSONObject login = lua("login", 1).get(0);
		assertEquals("Success", login.getString("result"));
		assertEquals("P_RENLALIN", login.getString("appId"));
		assertEquals("hefeixuanwan", login.getString("channelId"));
		assertEquals("alice", login.getString("userId"));
		String token = login.getString("token");
		assertTrue(token.endsWith("_V103"));
		// The token is URL-safe Base64 of user##login time##32-hex signature, followed by the
		// 5-character "_V103", which is cut off before decoding.
		String[] parts = new String(Base64.getUrlDecoder().decode(token.substring(0, token.length() - 5)))
				.split("##");
		assertEquals("alice", parts[0]);
		assertTrue(parts[1].matches("\\d+") && parts[2].matches("[0-9a-f]{32}"));
		assertEquals("alice", LoginHelper.instance().getOnlineUser().getChannelUserId());
		// The first login of a session sends no extendLogin.
		assertEquals(0, lua("extendLogin", 0).size());

		WancmsSDKManager.account = "bob";
		// A second login under another account gives a second login event and exactly one
		// extendLogin.
		main.showLogin();
		assertEquals("bob", lua("login", 2).get(1).getString("userId"));
		assertEquals(1, lua("extendLogin", 1).size());
	}

	@Test
	public void loginWithoutAccountFails() throws Exception {
		// account is still null from launch, so the SDK reports a login error, which reaches Lua
		// as Failed.
		main.showLogin();
		JSONObject login = lua("login", 1).get(0);
		assertEquals("Failed", login.getString("result"));
		assertEquals("login failed", login.getString("reason"));
	}

	@Test
	public void logoutClearsTheUserAndLogsInAgainAfter200ms() throws Exception {
		WancmsSDKManager.account = "alice";
		main.showLogin();
		lua("login", 1);
		main.showLogout();
		assertEquals("Success", lua("logout", 1).get(0).getString("result"));
		assertEquals("Success", lua("extendLogin", 1).get(0).getString("result"));
		// Logout also clears the user kept in LoginHelper.
		assertNull(LoginHelper.instance().getOnlineUser());
		// Advancing the main looper by 200 ms runs the re-login posted at logout, which gives the
		// second login event.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(2, lua("login", 2).size());
	}

	@Test
	public void roleReportReachesTheSdkUnlessAKeyIsMissing() throws Exception {
		main.createRole(ROLE);
		// The SDK's role list in the order recorded: role id, name, level, zone id, zone name.
		assertEquals(Arrays.asList("r1", "Ann", "3", "2", "Z2"), sdk.role);

		sdk.role = null;
		// Without vip, the report is dropped before the SDK, so role stays null.
		main.reportRole(ROLE.replace("vip:'0',", ""));
		assertNull(sdk.role);
	}

	@Test
	public void payShowsTheOrderAndReportsUnpaidThenPaid() throws Exception {
		main.createRole(ROLE);
		main.pay(PAY);
		// Both name slots get productName rather than the productDesc "60 gems"; the sixth entry,
		// the order id, only has to be non-empty.
		assertEquals(Arrays.asList("r1", "6", "2", "gem", "gem"), sdk.pay.subList(0, 5));
		assertFalse(sdk.pay.get(5).isEmpty());
		// paid is false, so the SDK answers unpaid and Lua gets Failed.
		assertEquals("Failed", lua("pay", 1).get(0).getString("result"));

		WancmsSDKManager.paid = true;
		main.pay(PAY);
		assertEquals("Success", lua("pay", 2).get(1).getString("result"));
	}

	@Test
	public void payWithAMissingKeyOrAFractionalPriceReachesNoSdkCall() throws Exception {
		sdk.pay = null;
		// With notifyUrl missing, no pay event reaches Lua at all.
		main.pay(PAY.replace(",notifyUrl:'http://n'", ""));
		assertEquals(0, lua("pay", 0).size());
		// A fractional price gets no SDK call and does not finish the activity, but sends one
		// Failed pay event, the only pay event in this test.
		main.pay(PAY.replace("'6'", "'6.5'"));
		assertNull(sdk.pay);
		assertFalse(controller.get().isFinishing());
		assertEquals("Failed", lua("pay", 1).get(0).getString("result"));
	}

	@Test
	public void backShowsTheExitPage() throws Exception {
		main.onYiJieBackPressed();
		assertEquals("Success", lua("exitPage", 1).get(0).getString("result"));
	}

	@Test
	public void productConfigAnswers() throws Exception {
		main.YiJieGetProductConfig();
		assertEquals("Success", lua("getProductConfig", 1).get(0).getString("result"));
	}

	@Test
	public void resumeShowsAndStopRemovesTheFloatView() {
		// setup has resumed the activity, which shows the float view; pause and then stop remove
		// it.
		assertTrue(sdk.floatViewShown);
		controller.pause().stop();
		assertFalse(sdk.floatViewShown);
	}
}
