/*
 * Connects a Lua game running on the GL thread to the SFOnlineHelper channel SDK for init, login,
 * logout, payment, role reporting and exit. Static methods called from Lua hop onto the UI thread
 * through the static currentActivity and call instance methods that drive the SDK. SDK outcomes
 * are sent back as JSON strings through CallLua to the Lua global __onUserEvent. onCreate must run
 * first, because it sets currentActivity, which every static method dereferences. Login state is
 * shared through the static LoginHelper, and userid keeps the last channel user so that an account
 * switch can be detected.
 */
package com.renlalin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.snow.cn.sdk.demo.utils.LoginHelper;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import game.packageInterface.packageInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.games.game_2;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class main extends game_2 {
	/**
	 * Empty until the first non-debug LoginCheck; after that it holds the last channel user id and
	 * is compared with each new login.
	 */
	public String userid="";
	/**
	 * Set in onCreate; any static entry point called before that throws NullPointerException.
	 */
	private static main currentActivity;
	/**
	 * Stays null until showYjLogin runs; createLoginURL and LoginCheck test for null before using
	 * it.
	 */
	static LoginHelper helper = null;
	/**
	 * Lua bridge calls must run on the GL thread, so the message is posted there from whatever
	 * thread the SDK or worker called back on; the message is a JSON object such as
	 * {"event":"pay","result":"Success"}.
	 */
	private static void CallLua(final String message){
		currentActivity.runOnGLThread(new Runnable() {
    	    @Override
    	    public void run() {
    	    	Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("__onUserEvent",message);
    	    }
    	});
	}
	
	/**
	 * Like the other static entry points, this only moves the call onto the UI thread;
	 * GetProductConfig reports success with no product data.
	 */
	public static void YiJieGetProductConfig(){
		currentActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	currentActivity.GetProductConfig();
	        }
	    });
	}
	 /**
	  * Returns only a query string, not a full URL, with each value URL-encoded as UTF-8, so a
	  * space becomes "+"; returns null after a toast when no user is logged in.
	  */
	 private String createLoginURL() throws UnsupportedEncodingException {
		 
			String loginURL=null;
			if(helper==null || helper.getOnlineUser()==null){
				
				Toast.makeText(this, "\u93c8\ue048\u6553\u93c2\u3086\u5af9\u8930\ufffd", Toast.LENGTH_SHORT).show();
			}else{
				SFOnlineUser user = helper.getOnlineUser();
				String params = "?app=" + URLEncoder.encode(user.getProductCode(), "utf-8") +
						"&sdk=" + URLEncoder.encode(user.getChannelId(), "utf-8") +
						"&uin=" + URLEncoder.encode(user.getChannelUserId(), "utf-8") +
						"&sess=" + URLEncoder.encode(user.getToken(), "utf-8");
				
				loginURL =params ;
			}
			
			return loginURL;
	}
	/**
	 * createRole, reportRole and reportRoleLevel all pass the same JSON to ReportInfoQihu; the
	 * JSON's own "type" field tells the SDK which event it is.
	 */
	public static void createRole(final String json){
		currentActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	currentActivity.ReportInfoQihu(json);
	        }
	    });
	}
	public static void initSDK(){
		currentActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	currentActivity.initYj();
	        }
	    });
	}
	/**
	 * The logout outcome arrives through the onLogout callback, which exists only after
	 * showYjLogin has registered the listener.
	 */
	private void logoutYJ(){
		SFOnlineHelper.logout(currentActivity, "LoginOut");
	}
	public static void onYiJieBackPressed(){
		currentActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	currentActivity.onBackPressed();
	        }
	    });
	}
	public static void pay(final String jsonString){
		currentActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	currentActivity.payYJ(jsonString);
	        }
	    });
	}
	/**
	 * Needs the keys price, productName, productDesc and notifyUrl; if one is missing, the
	 * JSONException is only printed and Lua gets no pay event.
	 */
	private void payYJ(String jsonString){
		try {
			JSONObject json = new JSONObject(jsonString);
			String price = json.getString("price");
			
			String productName = json.getString("productName");
			String productDesc = json.getString("productDesc");
			
			String callbackUrl = json.getString("notifyUrl");
			
			// The price must be a whole-number string; a value such as "6.5" makes parseInt throw
			// NumberFormatException, which is caught below and reported to Lua as a failed pay. The
			// amount is then scaled by 100, so "6" becomes 600.
			int payAmount = Integer.parseInt(price);
			payAmount =payAmount*100;
			// The product count is always 1.
			int productCount = 1;
			SFOnlineHelper.pay(this, payAmount,
					productName, 
					productCount, 
					productDesc, 
					callbackUrl,
					new SFOnlinePayResultListener() {
						@Override
						public void onFailed(String message) {
							// The SDK's failure message is dropped; Lua sees only "Failed".
							Map map = new HashMap();
							 map.put("event", "pay");
							 map.put("result", "Failed");
							 
							JSONObject rt = new JSONObject(map);
							CallLua(rt.toString());
							 
						}

						@Override
						public void onOderNo(String orderNo) {
							
						}

						@Override
						public void onSuccess(String message) {
							Map map = new HashMap();
							map.put("event", "pay");
							map.put("result", "Success");
							 
							JSONObject rt = new JSONObject(map);
							CallLua(rt.toString());
							
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
			Map map = new HashMap();
			map.put("event", "pay");
			map.put("result", "Failed");
			JSONObject rt = new JSONObject(map);
			CallLua(rt.toString());
		}
	}
	   public static void reportRole(final String json){
	    
	    	currentActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	currentActivity.ReportInfoQihu(json);
	            }
	        });
	   }
	   public static void reportRoleLevel(final String json){
		   currentActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	currentActivity.ReportInfoQihu(json);
	            }
	        });
	   }

		public static void showLogin(){
			currentActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	currentActivity.showYjLogin();
	            }
	        });
		}
		public static void showLogout(){
			currentActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	currentActivity.logoutYJ();
	            }
	        });
		}
		/**
		 * The listener is registered before login is started so that the login callbacks are
		 * delivered to it; helper is replaced with the LoginHelper instance on every call.
		 */
		private void showYjLogin(){

			helper=LoginHelper.instance();
			SFOnlineHelper.setLoginListener(this, new SFOnlineLoginListener() {

			@Override
			public void onLoginFailed(String message,
					Object customParams) {
				Map map = new HashMap();

				map.put("event", "login");
				map.put("result", "Failed");
				map.put("reason", message);
				
				JSONObject jsonObject = new JSONObject(map);
				CallLua(jsonObject.toString());
			}
			
			@Override
			public void onLoginSuccess(SFOnlineUser user, Object customParams) {
				// The user is stored first so that createLoginURL can read it; LoginCheck then
				// decides what to send to Lua.
				if(helper!=null) {
				helper.setOnlineUser( user );
				}
				currentActivity.LoginCheck(user);
			}
			
			@Override
			public void onLogout(Object customParams) {
				// Lua is told about the logout first; then the stored user and flag are cleared,
				// login is reopened after 200 ms on the helper's handler, and extendLogin runs at
				// once, before that relogin.
				Map map = new HashMap();

				map.put("event", "logout");
				map.put("result", "Success");
				JSONObject jsonObject = new JSONObject(map);
				CallLua(jsonObject.toString());
				//设置为非登录成功
				if(helper!=null) {
				helper.setOnlineUser(null);
				helper.setLogin(false);
				helper.getHandler(currentActivity).postDelayed(new Runnable() {
					
					@Override
					public void run() {
						Log.e("ganga", "logout in postAtTime");
						SFOnlineHelper.login(currentActivity, "Login");
					}
				}, 200);
				}
				currentActivity.extendLogin();
			
			}
			});
			//登陆
			SFOnlineHelper.login(this, "Login");

		}
	public void GetProductConfig(){
		Map map = new HashMap();
				 
		 map.put("event", "getProductConfig");
		 map.put("event", "getProductConfig");
		 map.put("result", "Success");
		
		 JSONObject rt = new JSONObject(map);
		 CallLua(rt.toString());
	}
	/**
	 * In debug mode only the login flag is set and Lua gets no login event; otherwise the event is
	 * built on a new thread, and CallLua moves delivery back to the GL thread.
	 */
	public void LoginCheck(final SFOnlineUser user){
		
		if(helper==null){
			Toast.makeText(this, "Error, helper\u6d93\u7c04ull", Toast.LENGTH_SHORT).show();
		}else{
			if(helper.isDebug()){
				helper.setLogin(true);
			}else{
				new Thread(new Runnable() {
		
					@Override
					public void run() {
						try {
							if(helper!=null) {
								helper.setLogin(true);
							}
							String appId = user.getProductCode(); 
							String channelId = user.getChannelId();  
							String userId = user.getChannelUserId();
							//处理切换账号产生的通知
							
							if ("".equals(main.this.userid)) {
								main.this.userid=userId;
							}else if (!TextUtils.equals(main.this.userid, userId)) {
								main.this.userid=userId;
								currentActivity.extendLogin();
							}

							//这个token 是账号token
							String token=user.getToken();
							Map map = new HashMap();

							 map.put("event", "login");
							 map.put("result", "Success");
							 map.put("appId", appId);
							 map.put("channelId", channelId);
							 map.put("userId", userId);
							 map.put("token", token);
							
							 JSONObject rt = new JSONObject(map);
		
							 CallLua(rt.toString());
						} catch (Exception e) {
							Log.e("ganga", "LoginCheck ERROR:" + e.toString());
						}
					}
				}).start();
				
			}
		}
		
	}
	/**
	 * Copies the lowercase request keys into camelCase role data, with balance fixed at "0" and
	 * roleLevelMTime at "-1"; if any key is missing, getString throws before setData, so the SDK
	 * is told nothing.
	 */
	public void ReportInfoQihu(String jsonString){
		JSONObject roleData = new JSONObject();
		try {
			 JSONObject resp = new JSONObject(jsonString);
			 
			 
			 roleData.put("type", resp.getString("type"));
		 	 roleData.put("roleId", resp.getString("roleid"));
		 	 roleData.put("roleName", resp.getString("rolename"));
		 	roleData.put("roleLevel", resp.getString("rolelevel"));
		 	roleData.put("zoneId", resp.getString("zoneid"));
		 	roleData.put("zoneName", resp.getString("zonename"));
		 	roleData.put("balance", "0");
		 	roleData.put("vip", resp.getString("vip"));
		 	// An empty partyname is replaced with a fixed string.
		 	if(resp.getString("partyname")!=null && !resp.getString("partyname").equals("")) {
		 		roleData.put("partyName", resp.getString("partyname"));
		 	}else {
		 		roleData.put("partyName", "\u95bf\u71ba\u6f7e\u752f\ue1bd\u5af9\u95bf\u71b8\u67bb\u93b7\ufffd");
		 	}
		 	roleData.put("roleCTime", resp.getString("createtime"));
		 	roleData.put("roleLevelMTime", "-1");
		 	Log.e("ganga", resp.getString("roleid"));
		 	Log.e("ganga", resp.getString("rolename"));
		 	Log.e("ganga", resp.getString("rolelevel"));
		 	Log.e("ganga", resp.getString("zoneid"));
		 	Log.e("ganga", resp.getString("zonename"));
		 	Log.e("ganga", resp.getString("vip"));
		 	Log.e("ganga", resp.getString("partyname"));
		 	Log.e("ganga", resp.getString("createtime"));
		 	SFOnlineHelper.setData(this, resp.getString("type"), roleData.toString());
		 	SFOnlineHelper.setRoleData(this,
		 			resp.getString("roleid"), 
		 			resp.getString("rolename"), 
		 			resp.getString("rolelevel"), 
		 			String.valueOf( resp.getInt("zoneid")), 
		 			resp.getString("zonename"));
			 }catch(JSONException ex){
				    ex.printStackTrace();
			 }
	}
	
	/**
	 * Called after an account switch in LoginCheck and after logout.
	 */
	public void extendLogin(){
			 Map map = new HashMap();
				 
			 map.put("event", "extendLogin");
			 map.put("result", "Success");
			
			 JSONObject rt = new JSONObject(map);
			 CallLua(rt.toString());
	}
	/**
	 * The SDK must be created before any login or pay call; hasSwitchAccount is sent as the string
	 * "true", not a boolean.
	 */
	public void initYj(){
		SFOnlineHelper.onCreate(this);
		Map map = new HashMap();
		 
		 map.put("event", "initSDK");
		 map.put("result", "Success");
		 map.put("hasSwitchAccount", "true");
		
		 JSONObject rt = new JSONObject(map);
		 CallLua(rt.toString());
	}
	@Override
	public void onBackPressed() {
			// The SDK decides how to exit; when the channel gives no exit dialog, Lua gets
			// exitPage and handles it itself.
			SFOnlineHelper.exit(this, new SFOnlineExitListener() {

							@Override
							public void onNoExiterProvide() {
								Map map = new HashMap();

								 map.put("event", "exitPage");
								 map.put("result", "Success");
								 
								 JSONObject rt = new JSONObject(map);
								 CallLua(rt.toString());
								 
							}
							
							@Override
							public void onSDKExit(boolean exit) {
								if(exit){
									// After the SDK confirms, the process is ended after 500 ms on
									// the main looper.
									new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){  
								          @Override  
								          public void run() {
								          // System.exit(0) 表示程序的正常退出
									        System.exit(0);
								      }  
								        },500);
								       
									
								}
							}
					});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The package values are set before anything else, and AndroidMethodPath names this class
		// in slash form; initSDK must come after currentActivity is set, because it dereferences
		// it.
		super.onCreate(savedInstanceState);
		//传递参数
		packageInterface.setCurrentActivity(this);
		packageInterface.SetValue("result", "Success");
		packageInterface.SetValue("event", "GetPackageConfig");
		packageInterface.SetValue("PackageConfigName","Yijie");
		packageInterface.SetValue("AndroidMethodPath","com/renlalin/main");
		currentActivity=this;
		initSDK();
	}
	
	@Override
	public void onStop() {
	    super.onStop();
	    // Each lifecycle callback calls super first and then forwards the same event to the SDK.
	    SFOnlineHelper.onStop(this);
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    SFOnlineHelper.onDestroy(this);
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    SFOnlineHelper.onPause(this);
	}
	
	@Override
	public void onRestart() {
	    super.onRestart();
	    SFOnlineHelper.onRestart(this);
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    SFOnlineHelper.onResume(this);
	}


}
