/*
 * Holds the session in one private SharedPreferences file. Objects go through one shared Gson
 * instance via putJson and getJson, and plain strings and booleans go through setValue and
 * getValue. The controller is a lazily created singleton. Every method that takes a context also
 * records that context's application context. clearLoginHeader has no context parameter, so it
 * relies on that recorded context, and at least one call with a context must come before it.
 * Writes use apply(), so a read made right after a write already sees the new value.
 */
package com.cylalia.investyadnya.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylalia.investyadnya.bean.ConfigBean;
import com.cylalia.investyadnya.model.Product;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the session (login header, user, family, plans, config...) in the app's private
 * SharedPreferences, objects as Gson JSON. A value missing from the store reads as null.
 */
public class SharedPreferenceController {
    /**
     * Every key lives in this one file, so clear() removes all of them, including values stored by
     * setValue under keys the caller chose.
     */
    private static final String PREFERENCES_NAME = "investyadnya_session";
    private static final String KEY_LOGIN_HEADER = "LOGIN_HEADER";
    private static final String KEY_USER = "USER";
    private static final String KEY_FAMILY_PROFILES = "FAMILY_PROFILES";
    private static final String KEY_RELATIONS = "RELATIONS";
    private static final String KEY_USER_PLANS = "USER_PLANS";
    private static final String KEY_PLANS_AMOUNT = "PLANS_AMOUNT";
    private static final String KEY_CONFIG = "CONFIG";
    private static final String KEY_USER_ACTIVE_PRODUCT = "USER_ACTIVE_PRODUCT";
    private static final String KEY_NOTIFICATION_ID = "NOTIFICATION_ID";

    /**
     * Created on the first getInstance call; getInstance is synchronized, so concurrent first
     * calls still share one object.
     */
    private static SharedPreferenceController instance;
    private final Gson gson = new Gson();
    private Context context;

    public static synchronized SharedPreferenceController getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceController();
        }
        return instance;
    }

    // The last context given is kept for the calls that take none (clearLoginHeader).
    private SharedPreferences preferences(Context context) {
        // The application context is stored rather than the caller's, so the singleton does not
        // hold on to an activity after it finishes.
        this.context = context.getApplicationContext();
        return this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private void putJson(Context context, String key, Object value) {
        // Passing a null value stores the text "null", which getJson reads back as null, just like
        // a missing key.
        preferences(context).edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * The type argument decides element types: with a TypeToken such as
     * ArrayList<UserFamilyProfile>, Gson builds UserFamilyProfile objects, where a raw list class
     * would give maps.
     */
    private <T> T getJson(Context context, String key, Type type) {
        String json = preferences(context).getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void storeLoginHeader(Context context, Map<String, String> header) {
        putJson(context, KEY_LOGIN_HEADER, header);
    }

    public HashMap<String, String> getLoginHeader(Context context) {
        // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type, which
        // erasure would otherwise lose.
        return getJson(context, KEY_LOGIN_HEADER, new TypeToken<HashMap<String, String>>() {}.getType());
    }

    /**
     * Uses the context recorded by the latest call that passed one; before any such call it is
     * null.
     */
    public void clearLoginHeader() {
        preferences(context).edit().remove(KEY_LOGIN_HEADER).apply();
    }

    public void storeUser(Context context, UserModel userModel) {
        putJson(context, KEY_USER, userModel);
    }

    public UserModel getUser(Context context) {
        return getJson(context, KEY_USER, UserModel.class);
    }

    public void storeFamilyProfiles(Context context, List<UserFamilyProfile> familyProfiles) {
        putJson(context, KEY_FAMILY_PROFILES, familyProfiles);
    }

    public ArrayList<UserFamilyProfile> getFamilyProfiles(Context context) {
        return getJson(context, KEY_FAMILY_PROFILES, new TypeToken<ArrayList<UserFamilyProfile>>() {}.getType());
    }

    public void storeRelations(Context context, ArrayList<String> relations) {
        putJson(context, KEY_RELATIONS, relations);
    }

    public void storeUserPlans(Context context, ArrayList<String> plans) {
        putJson(context, KEY_USER_PLANS, plans);
    }

    public ArrayList<String> getUserPlans(Context context) {
        return getJson(context, KEY_USER_PLANS, new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * Keeps the server's JSON text of plan amounts, read back by ReportFragment under the
     * CommonConstants.PLANS_AMOUNT names.
     */
    public void storePlansAmount(Context context, String plansAmountJson) {
        // Stored as raw text rather than through Gson, so getPlansAmount can parse it with
        // org.json.
        preferences(context).edit().putString(KEY_PLANS_AMOUNT, plansAmountJson).apply();
    }

    /**
     * Returns null both when nothing is stored and when the text is not a JSON object; a parse
     * error is printed and not rethrown.
     */
    public JSONObject getPlansAmount(Context context) {
        String json = preferences(context).getString(KEY_PLANS_AMOUNT, null);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void storeConfig(Context context, ConfigBean configBean) {
        putJson(context, KEY_CONFIG, configBean);
    }

    public ConfigBean getConfig(Context context) {
        return getJson(context, KEY_CONFIG, ConfigBean.class);
    }

    public void storeUserActiveProduct(Context context, List<Product> products) {
        putJson(context, KEY_USER_ACTIVE_PRODUCT, products);
    }

    public ArrayList<Product> getUserActiveProduct(Context context) {
        return getJson(context, KEY_USER_ACTIVE_PRODUCT, new TypeToken<ArrayList<Product>>() {}.getType());
    }

    public void saveNewNotificationId(Context context, String notificationId) {
        // Stored as a plain string under its own key, so getRecentNotificationId returns exactly
        // what was last saved, or null.
        setValue(context, KEY_NOTIFICATION_ID, notificationId);
    }

    public String getRecentNotificationId(Context context) {
        return getValue(context, KEY_NOTIFICATION_ID);
    }

    public void setValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public String getValue(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public void setBooleanValue(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(Context context, String key) {
        // A key that was never set reads as false.
        return preferences(context).getBoolean(key, false);
    }

    public void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}
