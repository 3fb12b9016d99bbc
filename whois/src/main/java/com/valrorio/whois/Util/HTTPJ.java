/*
 * Fetches one string field of a JSON answer over HTTP: a player's id from the Mojang profile
 * service, or the country, city, ISP or timezone of an address from ip-api, each call making its
 * own request. Base URLs come from the whois.mojang and whois.ipapi system properties, so tests
 * can use a local server.
 */
package com.valrorio.whois.Util;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class HTTPJ {

	public static String getUUID(String name) {
		return get(System.getProperty("whois.mojang", "https://api.mojang.com") + "/users/profiles/minecraft/" + name, "id");
	}

	public static String getCountry(InetSocketAddress ip) {
		return geo(ip, "country");
	}

	public static String getCity(InetSocketAddress ip) {
		return geo(ip, "city");
	}

	public static String getISP(InetSocketAddress ip) {
		return geo(ip, "isp");
	}

	public static String getTimezone(InetSocketAddress ip) {
		return geo(ip, "timezone");
	}

	private static String geo(InetSocketAddress ip, String key) {
		return get(System.getProperty("whois.ipapi", "http://ip-api.com") + "/json/" + ip.getAddress().getHostAddress(), key);
	}

	/**
	 * One key of the JSON answer; null when the service has no answer or can't be reached.
	 */
	private static String get(String url, String key) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// A 204 or any other non-200 status gives null without reading a body.
			if(connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
				JsonElement value = JsonParser.parseReader(in).getAsJsonObject().get(key);
				// A key holding an object or array makes getAsString throw, which the catch turns
				// into null.
				return value == null ? null : value.getAsString();
			}
		} catch (Exception e) {
			return null;
		}
	}

}
