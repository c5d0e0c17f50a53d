/*
 * Stateless static helpers that share only compiled patterns and the MM/dd/yyyy format. parseDate
 * reads such dates for age checks and to set a picker's starting day. showDatePicker hands the
 * chosen day back in the same format through CommonUtil. Regular expressions pull video ids and
 * hashes out of URLs. processParameters flattens a model through Gson's JSON tree into ordered
 * form fields. recordDetailsOnException reads the stored user from SharedPreferenceController.
 */
package com.cylalia.investyadnya.util;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.SelectDate;
import com.cylalia.investyadnya.custom.OnDeleteListener;
import com.cylalia.investyadnya.model.UserModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers: validation, dates and date pickers (dates as MM/dd/yyyy, the form
 * CommonUtil.getDateInMMDDYYYY writes), keyboard, cache, permissions, video URLs, form
 * parameters and dialogs.
 */
public class Util {
    /**
     * Request code given to requestPermissions; the activity's permission result callback arrives
     * with this same code.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Two lookaheads demand a letter and a digit, and matches() applies the pattern to the whole
     * string: "abcdefg" fails (no digit), "Newpass1" passes.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{6,}$");
    /**
     * Group 1 holds the 11 characters after youtu.be/, watch?v= (also after other query
     * parameters), embed/, v/ or shorts/, on youtube.com or youtube-nocookie.com.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([A-Za-z0-9_-]{11})");
    /**
     * The optional path part is greedy but backtracks to the first digit run that follows a slash:
     * "vimeo.com/channels/staff/123" gives 123.
     */
    private static final Pattern VIMEO_ID = Pattern.compile("vimeo\\.com/(?:.*/)?(\\d+)");
    /**
     * Group 1 is filled for the path form and group 2 for the h= query form; only one of them is
     * set on a match.
     */
    private static final Pattern VIMEO_HASH = Pattern.compile("vimeo\\.com/(?:.*/)?\\d+/([A-Za-z0-9]+)|[?&]h=([A-Za-z0-9]+)");

    public static boolean checkForNullAndEmptyString(String value) {
        // Whitespace-only input counts as empty: "  " gives false.
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isEmpty(String value) {
        return !checkForNullAndEmptyString(value);
    }

    /**
     * At least one letter, one digit and 6 characters.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static String toCamelCase(String text) {
        StringBuilder builder = new StringBuilder();
        // Underscores become spaces before splitting: "FIXED_DEPOSIT" gives "Fixed Deposit". An
        // empty string splits into one empty word, which is skipped, so the result is "".
        for (String word : text.replace('_', ' ').trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase());
        }
        return builder.toString();
    }

    public static String getDateFromTimeStamp(Long timeStamp) {
        return CommonUtil.getTimeAgo(timeStamp);
    }

    /**
     * Whole years from a MM/dd/yyyy date of birth to today; 0 when the date cannot be read.
     */
    public static int getAgeFromDOB(String dateOfBirth) {
        Calendar dob = parseDate(dateOfBirth);
        if (dob == null) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // Subtracts one year when this year's birthday has not come yet: born 05/20/1990, on
        // 03/10/2024 the year difference is 34 and the result is 33.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Returns null for null, blank or unparsable text. A new SimpleDateFormat is made on each call
     * because the class is not thread-safe to share.
     */
    private static Calendar parseDate(String date) {
        if (!checkForNullAndEmptyString(date)) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(DATE_FORMAT).parse(date.trim()));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date picker starting today; the chosen date goes to selectDate as MM/dd/yyyy.
     */
    public static void setDateTimeField(Context context, SelectDate selectDate) {
        showDatePicker(context, selectDate, Calendar.getInstance());
    }

    /**
     * Date picker for a date of birth: it starts at currentDate (MM/dd/yyyy) when one is set,
     * else 18 years before today.
     */
    public static void set18YearsBeforeDateTimeField(Context context, SelectDate selectDate, String currentDate) {
        Calendar start = parseDate(currentDate);
        if (start == null) {
            start = Calendar.getInstance();
            // With no usable currentDate, the picker opens on today's day and month 18 years back.
            start.add(Calendar.YEAR, -18);
        }
        showDatePicker(context, selectDate, start);
    }

    private static void showDatePicker(Context context, SelectDate selectDate, Calendar start) {
        // DatePickerDialog's month is 0-based, the same as Calendar's, so it goes into set()
        // unchanged.
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            // set() leaves the current time of day in place; only the date reaches the formatted
            // string.
            chosen.set(year, month, dayOfMonth);
            selectDate.onDateSelected(CommonUtil.getDateInMMDDYYYY(chosen.getTimeInMillis()));
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void hideKeyboard(Context context) {
        // Unwraps wrappers such as a theme wrapper until it reaches an Activity; a context with no
        // Activity underneath does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view so there is still a window token when no view has
            // focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Asks to confirm a delete: "Delete" calls onDelete, "Cancel" or dismissing calls onCancel.
     */
    public static void showDeleteDialog(Context context, String message, OnDeleteListener onDeleteListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Delete", (dialog, which) -> onDeleteListener.onDelete())
                .setNegativeButton("Cancel", (dialog, which) -> onDeleteListener.onCancel())
                .setOnCancelListener(dialog -> onDeleteListener.onCancel())
                .show();
    }

    /**
     * Deletes everything in the app's cache folder (the WebView's cache included); true when all
     * of it went.
     */
    public static boolean deleteCache(Context context) {
        // Starts true and is and-ed with each top-level result, so a missing or empty cache folder
        // reports true.
        boolean deleted = true;
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                deleted &= deleteFile(file);
            }
        }
        return deleted;
    }

    private static boolean deleteFile(File file) {
        // Children are removed first because File.delete fails on a non-empty folder; a child that
        // stays makes the parent's delete fail, so the failure still reaches the result.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean checkPermissionWRITE_EXTERNAL_STORAGE(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionWRITE_EXTERNAL_STORAGE(Context context) {
        // The context is cast to Activity, so a non-activity context throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    public static boolean isVimeoVideo(String url) {
        return url != null && url.contains("vimeo.com");
    }

    public static int getVimeoId(String url) {
        Matcher matcher = VIMEO_ID.matcher(url);
        // "vimeo.com/76979871" gives 76979871. No match gives 0. An id too big for int throws
        // NumberFormatException.
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    /**
     * The hash of an unlisted Vimeo video (vimeo.com/ID/HASH or ?h=HASH), or null.
     */
    public static String getVimeoHashKey(String url) {
        Matcher matcher = VIMEO_HASH.matcher(url);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
    }

    /**
     * The 11-character video id of a YouTube URL; a string that is no such URL is taken as the id.
     */
    public static String getYouTubeId(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url);
        // Without a match, the input is returned unchanged, so a bare id passes straight through.
        return matcher.find() ? matcher.group(1) : url;
    }

    /**
     * Form fields of a model under its Gson names; null fields are left out, nested objects and
     * lists become "a.b" and "a[0]" fields.
     */
    public static Map<String, String> processParameters(Object object) {
        Map<String, String> parameters = new LinkedHashMap<>();
        // Gson leaves null fields out of the tree by default. The LinkedHashMap keeps the order in
        // which the tree lists the fields.
        addParameters("", new Gson().toJsonTree(object), parameters);
        return parameters;
    }

    private static void addParameters(String name, JsonElement element, Map<String, String> parameters) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                // {"a":{"b":1},"c":["x","y"]} gives a.b=1, c[0]=x, c[1]=y.
                addParameters(name.isEmpty() ? entry.getKey() : name + "." + entry.getKey(), entry.getValue(), parameters);
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                addParameters(name + "[" + i + "]", array.get(i), parameters);
            }
        } else if (element.isJsonPrimitive()) {
            // getAsString turns numbers and booleans into text, e.g. 5 to "5". A JSON null element
            // falls through every branch and adds nothing.
            parameters.put(name, element.getAsString());
        }
    }

    /**
     * Tags the crash reports that follow with the signed-in user.
     */
    public static void recordDetailsOnException(Context context) {
        UserModel userModel = SharedPreferenceController.getInstance().getUser(context);
        // Without a stored user, nothing is tagged. String.valueOf turns a null email into the
        // text "null".
        if (userModel != null) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(String.valueOf(userModel.getId()));
            crashlytics.setCustomKey("email", String.valueOf(userModel.getEmail()));
        }
    }
}
