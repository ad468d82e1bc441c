/*
 * Wraps one shared Gson instance for converting objects to JSON and back. Any exception is turned
 * into a fixed fallback value after its stack trace is printed.
 */
package me.lc.linklinkchrist.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson帮助类
 */
public class GsonHelper {
	private static Gson gson = new Gson();

	public static String getJsonString(Object obj) {
		String result = "";
		try {
			// On failure the caller receives the string "err" rather than an exception, so the
			// result must be checked for it.
			result = gson.toJson(obj);
		} catch (Exception e) {
			result = "err";
			e.printStackTrace();
		}
		return result;
	}

	public static String getJsonString(Object src, Type type) {
		String result = "";
		try {
			result = gson.toJson(src, type);
		} catch (Exception e) {
			result = "err";
			e.printStackTrace();
		}
		return result;
	}

	public static Object getObjectbyJsonString(String str, TypeToken tt) {
		Object result = null;
		try {
			// Returns null on parse failure; callers cast the returned Object to the type the
			// token describes.
			result = gson.fromJson(str, tt.getType());
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		}
		return result;
	}

	public static Object getObjectbyJsonString(String str, Type type) {
		Object result = null;
		try {
			result = gson.fromJson(str, type);
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		}
		return result;
	}

}
