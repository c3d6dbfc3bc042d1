/*
 * Wraps one private SharedPreferences file, named by SETTING, for string and boolean settings;
 * each save commits and returns whether the write succeeded, and each read falls back to a default
 * when the key is absent.
 */
package com.norbenix.util.general;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class StorageUtil {
    public static final String SETTING = "setting";//设置

    public static boolean saveSetting(@NonNull Context context,@NonNull String key,@NonNull String value) {
        SharedPreferences preferences = context.getSharedPreferences(SETTING, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, unlike apply, which is what lets this
        // method return a success flag.
        return editor.commit();
    }

    public static String getSetting(@NonNull Context context,@NonNull String key) {
        SharedPreferences preferences = context.getSharedPreferences(SETTING, context.MODE_PRIVATE);
        // A missing key reads as an empty string, so an unset key and a saved empty string cannot
        // be told apart.
        return preferences.getString(key, "");
    }

	public static boolean saveboolean(@NonNull Context context,@NonNull String key,boolean value){
		SharedPreferences preferences = context.getSharedPreferences(SETTING, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key,value);
		return editor.commit();
	}

	public static boolean getboolean(@NonNull Context context,@NonNull String key){
		SharedPreferences preferences = context.getSharedPreferences(SETTING, context.MODE_PRIVATE);
		// A missing key reads as false.
		return preferences.getBoolean(key,false);
	}
}
