/*
 * Builds the default request object sent with user input. It holds the session ID, client type,
 * device ID, the stored previous IMEI and app version, platform, the user data, local IPv4
 * addresses and device details, all under keys produced by MapHelper.key.
 */
package com.jalretix.chasetest.ui.mfmbs.integration;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import unnamed.AppUtils;
import unnamed.MapHelper;
import unnamed.RequestParams;
import unnamed.ResultUtils;

public class GenericIntegrator {

	public RequestParams generateDefaultRequest(Activity activity, String data, String sessionID) {
		RequestParams object = new RequestParams();

		object.put(MapHelper.key(AppUtils.KEY_SESSION_ID), sessionID);
		object.put(MapHelper.key(AppUtils.KEY_CLIENT_TYPE), MapHelper.key(AppUtils.CLIENT_TYPE_VALUE));
		object.put(MapHelper.key(AppUtils.KEY_DEVICE_ID), ResultUtils.getDeviceId(activity));

		// Both stored values are read from the private myPrefs file and are null when they were
		// never saved.
		SharedPreferences settings = activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		String getPrevIMEI = settings.getString("PrevIMEI", null);
		object.put(MapHelper.key(AppUtils.KEY_PREV_IMEI), getPrevIMEI);

		String getAPPVersion = settings.getString("APPERSION", null);
		object.put(MapHelper.key(AppUtils.KEY_APP_VERSION), getAPPVersion);

		object.put(MapHelper.key(AppUtils.KEY_PLATFORM), MapHelper.key(AppUtils.PLATFORM_VALUE));
		object.put(MapHelper.key(AppUtils.KEY_USER_INPUT), data);

		// collect the device's non-loopback IPv4 addresses, one per line
		String ipAddress = "";

		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						String ip = inetAddress.getHostAddress().toString();

						ipAddress += ip + "\n";
					}
				}
			}

		} catch (SocketException ex) {
		}
		object.put(MapHelper.key(AppUtils.KEY_IP_ADDRESS), StringUtils.noNullString(ipAddress));

		object.put(MapHelper.key(AppUtils.KEY_DEVICE_INFO), AppUtils.getAppDetails(activity));
		object.put(MapHelper.key(""), MapHelper.key(""));

		// If reading the build fields throws, placeholder values from MapHelper.key replace the
		// manufacturer and model, while the SDK level is still added.
		try {
			object.put(MapHelper.key(""), Build.MANUFACTURER);
			object.put(MapHelper.key(""), Build.MODEL);
			object.put(MapHelper.key(""), Build.VERSION.SDK_INT);
		} catch(Exception ex) {
			object.put(MapHelper.key(""), MapHelper.key(""));
			object.put(MapHelper.key(""), MapHelper.key(""));
			object.put(MapHelper.key(""), Build.VERSION.SDK_INT);
		}

		return object;
	}
}
