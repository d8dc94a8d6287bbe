/*
 * Funnels every call to the platform server through one blocking helper, post, so each public
 * method only names a channel tag, an action and its fields. The server URL is read once from
 * SdkConfig on the first getInstance and kept. checkLogin and postNotify instead move a
 * caller-given URL's path onto that server. Android does not allow network calls on the main
 * thread, so every method must run off it. Callers get the raw reply text to parse, with "" for
 * any failure.
 */
package cn.draritro.commonsdk.api;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.SdkConfig;

/**
 * 说明:平台服务器接口. Every call blocks: a form-encoded POST of channel=&lt;tag&gt;&amp;ac=&lt;action&gt; and
 * its fields to the server_url meta-data, returning the reply text, or "" when the request fails.
 */
public class ServerApi {
	/**
	 * Built by the first getInstance call; the Context passed on later calls is not used.
	 */
	private static ServerApi instance;
	/**
	 * Fixed when the instance is built, so a later configuration change is not picked up.
	 */
	private final String serverUrl;

	private ServerApi(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	/**
	 * Marked synchronized so the URL is read and the instance is built only once.
	 */
	public static synchronized ServerApi getInstance(Context context) {
		if (instance == null) {
			instance = new ServerApi(SdkConfig.getServerUrl(context));
		}
		return instance;
	}

	/** 下单: reply {"order_id":..,"firstpay":..} */
	public String createOrder(CommonSdkChargeInfo info, String channel) {
		// Sends the eight order fields; post leaves out any field that is null.
		return post(serverUrl, channel, "order", orderFields(info));
	}

	/** vivo 下单: reply {"vivoSignature":..,"vivoOrder":..} */
	public String getSignedOrder(CommonSdkChargeInfo info, String channel) {
		return post(serverUrl, channel, "vivo_order", orderFields(info));
	}

	/** 金立下单: reply {"submit_time":..,"out_order_no":..} */
	public String requestChannelOrder(HashMap<String, String> params, CommonSdkChargeInfo info) {
		// Order fields go first, then params. A params key with the same name replaces the order
		// value but keeps its original place, since LinkedHashMap keeps insertion order.
		Map<String, String> fields = orderFields(info);
		fields.putAll(params);
		return post(serverUrl, "jinli", "jinli_order", fields);
	}

	public String sendGolds(String uid, int golds, String channel) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("uid", uid);
		// Sent as decimal text, so 50 becomes "50".
		fields.put("golds", String.valueOf(golds));
		return post(serverUrl, channel, "golds", fields);
	}

	/** 角色数据, with the seconds online since login. */
	public String submitExtendData(String uid, CommonSdkExtendData data, String onlineSecs, String channel) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("uid", uid);
		fields.put("role_id", data.getRoleId());
		fields.put("role_name", data.getRoleName());
		fields.put("role_level", data.getRoleLevel());
		fields.put("server_id", data.getServceId());
		fields.put("server_name", data.getServceName());
		// Sent as the caller formatted it, with no conversion.
		fields.put("online", onlineSecs);
		return post(serverUrl, channel, "role", fields);
	}

	/** 登录上报 */
	public String reportLogin(String uid, String channel) {
		return post(serverUrl, channel, "login", one("uid", uid));
	}

	/** UC: reply {"state":{"code":1,"msg":..},"data":{"ucid":..,"nickName":..}} */
	public String verifyLogin(String token, Context context) {
		// Posts the token under the fixed "uc" tag.
		return post(serverUrl, "uc", "verify", one("token", token));
	}

	/** 魅族: reply {"code":200} */
	public String verifyLogin(String uid, String appId, String session, String channel) {
		// Sends uid, app_id and token in that order, with session going out as token.
		Map<String, String> fields = one("uid", uid);
		fields.put("app_id", appId);
		fields.put("token", session);
		return post(serverUrl, channel, "verify", fields);
	}

	/** 天玩: reply {"status":100} */
	public String verifyTianwanLogin(String cpId, String appId, String loginKey, String loginName) {
		// The login name is sent as uid and the login key as token, under the fixed "tianwan" tag.
		Map<String, String> fields = one("uid", loginName);
		fields.put("cp_id", cpId);
		fields.put("app_id", appId);
		fields.put("token", loginKey);
		return post(serverUrl, "tianwan", "verify", fields);
	}

	/** 联想: the reply is the uid itself, empty on failure. */
	public String verifyToken(String token) {
		return post(serverUrl, "lenovo", "verify", one("token", token));
	}

	/** 智点: posted to the given url's path; reply {"code":"0400","msg":..} */
	public String checkLogin(String[] appParams, String userName, String sessionId, String url, String channel) {
		// appParams must have at least two entries: index 0 becomes app_id and index 1 becomes
		// app_key.
		Map<String, String> fields = one("uid", userName);
		fields.put("token", sessionId);
		fields.put("app_id", appParams[0]);
		fields.put("app_key", appParams[1]);
		// Only the path and query of url are used; the host comes from serverUrl.
		return post(onServer(url), channel, "verify", fields);
	}

	/** 360 code -> token: reply {"access_token","refresh_token","expires_in","state","message"} */
	public String requestToken(String code) {
		// The authorization code is sent in the token field.
		return post(serverUrl, "360", "token", one("token", code));
	}

	/** 360 user: reply {"id":..,"name":..} */
	public String requestUserInfo(String accessToken) {
		return post(serverUrl, "360", "user", one("token", accessToken));
	}

	public String refreshToken(String refreshToken, String channel) {
		return post(serverUrl, channel, "refresh", one("token", refreshToken));
	}

	/** 魅族支付签名: reply {"code":200,"value":"{\"sign\":..,\"sign_type\":..}"} */
	public String requestPaySign(String orderJson) {
		return post(serverUrl, "mz", "pay_sign", one("data", orderJson));
	}

	public String sendPayResult(String json) {
		return post(serverUrl, "qq", "pay_result", one("data", json));
	}

	/** Posts the body to the given url's path and query on the platform server. */
	public String postNotify(String url, String body) {
		return post(onServer(url), "yaowanqq", "notify", one("data", body));
	}

	/**
	 * Uses a LinkedHashMap so fields keep their order in the body and callers can append more.
	 */
	private static Map<String, String> one(String key, String value) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put(key, value);
		return fields;
	}

	/**
	 * amount is the fen int as text, so 650 becomes "650".
	 */
	private static Map<String, String> orderFields(CommonSdkChargeInfo info) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("uid", info.getUid());
		fields.put("amount", String.valueOf(info.getAmount()));
		fields.put("product_id", info.getProductId());
		fields.put("product_name", info.getProductName());
		fields.put("role_id", info.getRoleId());
		fields.put("role_name", info.getRoleName());
		fields.put("server_id", info.getServerId());
		fields.put("callback_info", info.getCallBackInfo());
		return fields;
	}

	/** The configured server with the path and query of the url that the code names. */
	private String onServer(String url) {
		// Keeps the named url's path and query (getFile) and puts them on serverUrl's protocol,
		// host and port. The named host and port are dropped, and so is any path in serverUrl.
		try {
			URL named = new URL(url);
			URL server = new URL(serverUrl);
			String file = named.getFile();
			return new URL(server.getProtocol(), server.getHost(), server.getPort(), file).toString();
		} catch (Exception e) {
			// If either URL is malformed, this falls back to serverUrl itself.
			return serverUrl;
		}
	}

	/**
	 * Writes channel and ac first, then each non-null field in map order, each value URL-encoded
	 * as UTF-8.
	 */
	private String post(String url, String channel, String action, Map<String, String> fields) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			// String.valueOf turns a null channel into the text "null" instead of failing.
			body.append("channel=").append(URLEncoder.encode(String.valueOf(channel), "UTF-8"));
			// The actions are fixed literals in this class and are added without encoding.
			body.append("&ac=").append(action);
			for (Map.Entry<String, String> e : fields.entrySet()) {
				// A null value is skipped, so the server sees the field as absent, not empty.
				if (e.getValue() != null) {
					body.append('&').append(e.getKey()).append('=')
							.append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			// 10 s to connect and 10 s per read, so a stalled server holds the calling thread
			// about that long before "" comes back.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 returns "" without reading the body, the same as an
			// exception.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0;) {
				reply.write(buf, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (Exception e) {
			// The exception is logged under the tag ServerApi and becomes "", so callers see the
			// same value for a network error and an empty reply.
			LogUtil.logWithTag(e.toString(), "ServerApi");
			return "";
		} finally {
			// Runs on every path, including the early return for a non-200 status.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
