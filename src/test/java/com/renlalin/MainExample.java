package com.renlalin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wancms.sdk.WancmsSDKManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start: Android launches main, then the Lua game calls the bridge methods. Every
 * message that reaches Lua's __onUserEvent is printed under the tag "Lua". Not a test: it asserts
 * nothing (mvn -q test -Dtest=MainExample).
 */
@RunWith(RobolectricTestRunner.class)
public class MainExample {
	@Test
	public void run() throws Exception {
		// Send all log output, the Lua lines included, to the console.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(main.class).setup();
		// what a person types into the SDK's login dialog
		WancmsSDKManager.account = "player1";
		main.showLogin();
		// The login answer comes from a thread of its own; the sleep lets it print first.
		Thread.sleep(500);
		main.createRole("{type:'createRole',roleid:'1001',rolename:'Hero',rolelevel:'1',zoneid:'1',"
				+ "zonename:'S1',vip:'0',partyname:'',createtime:'1700000000'}");
		main.pay("{price:'6',productName:'60 gems',productDesc:'60 gems',notifyUrl:'http://localhost/notify'}");
		main.YiJieGetProductConfig();
		main.onYiJieBackPressed();
		main.showLogout();
		// Runs main-looper work due within 200 ms, such as the login repeated after logout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Thread.sleep(500);
	}
}
