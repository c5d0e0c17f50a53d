/*
 * Static helpers used across the app's screens. They cover date formatting and relative "time ago"
 * text, Indian-style rupee grouping and comma stripping, storage permission checks, file and
 * WebView downloads, WebView setup and cache clearing, social sharing intents, plan-name query
 * building and an in-app update prompt. Several date helpers share the static formatters declared
 * first, and those format in the device's default time zone and locale. Most helpers catch their
 * own exceptions and fall back to null, an empty string or the unchanged input, so callers must
 * check for those fallbacks rather than expect exceptions.
 */
package com.cylalia.investyadnya.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.Product;
import com.cylalia.investyadnya.model.assetsModels.OtherAsset;
import com.cylalia.investyadnya.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

public class CommonUtil {
    /**
     * Shared by getDateAndMonthOnly, which getTimeAgo also uses for anything older than five days.
     */
    static DateFormat dateAndMonthOnlyFormat = new SimpleDateFormat("dd MMM");
    /**
     * Shared by getChatDateStr; 24-hour clock in the device time zone.
     */
    static DateFormat yy_mm_ddFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shared by getDateMonthAndYear and getFormattedDate, so those two give identical output.
     */
    static DateFormat dateMonthYearFormat = new SimpleDateFormat("dd MMM yyyy");
    static DateFormat originalDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    static SimpleDateFormat requiredDateFOrmat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Shared by getDateInMMDDYYYY for output and by isOnOrBefore for parsing, so both sides use
     * month-first order.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    /**
     * Any exception thrown while formatting is swallowed and reported as a null result, so callers
     * must handle null.
     */
    public static String getChatDateStr(Date date) {
        try {
           return yy_mm_ddFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static boolean isEditTextEmptyOrNull(EditText editText) {
        return (editText.toString().isEmpty() || editText.getText().toString().equals("")) ? true : false;
    }

    public static boolean isNumberEditTextEmptyOrNull(HelveticaNumberEditText editText) {
        return (editText.toString().isEmpty() || editText.getText().toString().equals("")) ? true : false;
    }

    /** The field's number without its grouping commas; an empty field counts as 0. */
    public static long amount(HelveticaNumberEditText editText) {
        String text = editText.getText().toString().trim();
        // Grouping commas are removed through normalNumberFormat before parsing. Any other
        // character besides digits and a leading sign, such as a decimal point, makes
        // Long.parseLong throw NumberFormatException to the caller.
        return text.isEmpty() ? 0 : Long.parseLong(normalNumberFormat(text));
    }

    /**
     * Returns time difference in user friendly format.
     * Example:
     *      now              => less than a minute ago
     *      1 minute ago     => 1m ago
     *      2-44 minutes ago => {diff minutes}m ago
     *      45 minutes ago   => 1h ago
     *      1-24 hours ago   => {diff hours}h ago
     *      1 day ago        => 1d ago
     *      2-5 days ago     => {diff days}d ago
     *      6+days ago       => {dd MMM}
     */
    public static String getTimeAgo(long dateTime) {
        long now = currentDate().getTime();
        // Future timestamps and non-positive values give null, so callers must be ready for a null
        // label; this check also guarantees that dim is non-negative for the ranges below.
        if (now < dateTime || dateTime <= 0) {
            return null;
        }
        int dim = getTimeDistanceInMinutes(dateTime);

        String timeAgo = null;

        if (dim == 0) {
            timeAgo = "less than a minute ago";
        } else if (dim == 1) {
            return "1m ago";
        } else if (dim >= 2 && dim <= 44) {
            timeAgo = dim + "m ago";
        } else if (dim >= 45 && dim <= 89) {
            timeAgo = "1h ago";
        } else if (dim >= 90 && dim <= 1439) {
            // Integer division truncates before rounding, so 150 minutes gives 2 and "2h ago", and
            // 1439 minutes gives "23h ago".
            timeAgo = (Math.round(dim / 60)) + "h ago";
        } else if (dim >= 1440 && dim <= 2519) {
            timeAgo = "1d ago";
        } else if (dim >= 2520 && dim <= 43199) {
            // Days are truncated the same way. 2520 to 2879 minutes give 1 and "1d ago", and 7200
            // minutes gives 5 and "5d ago". From 8640 minutes on, the value is 6, which switches
            // to the "dd MMM" date.
            int diff = Math.round(dim / 1440);
            if(diff>5){
                timeAgo = getDateAndMonthOnly(dateTime);
            }else{
                timeAgo = diff + "d ago";
            }

        } else {
            // From 43200 minutes on, the calendar date is shown directly.
            timeAgo = getDateAndMonthOnly(dateTime);
        }

        return timeAgo;
    }

    /**
     * Calendar.getInstance() applies the default zone and locale, but getTime() is the same
     * instant as the system clock, so zone does not affect the differences computed from it.
     */
    public static Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }


    private static int getTimeDistanceInMinutes(long time) {
        long timeDistance = currentDate().getTime() - time;
        // Absolute gap in milliseconds, truncated to whole seconds and then to whole minutes, so
        // 119999 ms gives 1.
        return Math.round((Math.abs(timeDistance) / 1000) / 60);
    }

    /**
     * Day and short month in the device time zone; the result is an empty string only if
     * formatting throws.
     */
    public static String getDateAndMonthOnly(long dateInMilliSecond) {
        String dateText = "";
        try {
            Date date = new Date(dateInMilliSecond);
            dateText = dateAndMonthOnlyFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
            dateText = "";
        }

        return dateText;
    }
    /**
     * Same as getDateAndMonthOnly, but adds the four-digit year through the shared
     * dateMonthYearFormat.
     */
    public static String getDateMonthAndYear(long dateInMilliSecond) {
        String dateText = "";
        try {
            Date date = new Date(dateInMilliSecond);
            dateText = dateMonthYearFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
            dateText = "";
        }

        return dateText;
    }

    public static boolean checkUserPlanIsPresent(List<String> planList, String plan) {
        // A null list counts as no plan; matching is exact and case-sensitive through equals.
        return  (planList != null  && planList.contains(plan)) ? true:  false;
    }

    /**
     * On API 23 and later, both storage permissions must already be held to return true. Otherwise
     * a TedPermission request is started and false is returned at once, so the caller must
     * continue from the listener rather than from the return value. Below API 23, permissions are
     * granted at install time, so true is returned.
     */
    public static boolean isWriteStoragePermissionGranted(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                TedPermission.with(context)
                        .setPermissionListener(listener)
                        .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Saves the response body in an "InvestYadnya" folder at the root of external storage and
     * reports the outcome with a toast. It returns true only after every byte was written and
     * flushed.
     */
    public static boolean writeResponseBodyToDisk(Context context, ResponseBody body, String reportName, boolean isPdfExtensionPresent) {
        try {
            String filePath = Environment.getExternalStorageDirectory()
                    + File.separator + "InvestYadnya";


            File folder = new File(filePath);

            if (!folder.exists()) {
                folder.mkdirs();
            }

            // Callers pass true when reportName already carries its extension, so ".pdf" is added
            // only when it is missing.
            if (!isPdfExtensionPresent) {
                reportName = reportName + ".pdf";
            }
            // FileOutputStream truncates an existing file of the same name, so a repeated download
            // overwrites the earlier copy.
            File reportFile = new File(filePath + File.separator + reportName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The body is copied in 4096-byte chunks until read returns -1, so a large report
                // is never held in memory whole.
                byte[] buffer = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(reportFile);

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                Toast.makeText(context, "Download completed - " + reportName, Toast.LENGTH_LONG).show();

                return true;
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "Download failed", Toast.LENGTH_LONG).show();
                return false;
            } finally {
                // Both streams are closed whether or not copying succeeded. An IOException from
                // close escapes this finally block, replacing even a successful return, and the
                // outer handler then shows the failure toast and returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Download failed", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * The input may carry commas, a minus sign and a rupee sign. All three are stripped, the
     * digits regrouped and the signs put back, so "-₹1234" gives "₹ -1,234". At least one
     * character must remain after stripping, or charAt below throws
     * StringIndexOutOfBoundsException.
     */
    public static String rupeeFormat(String value) {
        boolean isNegative = value.contains("-") ? true : false;
        boolean isRupeePresent = value.contains("₹") ? true : false;

        value = value.replaceAll(",", "");
        value = value.replaceAll("-", "");
        value = value.replaceAll("₹", "");
        value = value.trim();
        String lastDigit = "";
        // The last digit is held apart, so it and the two digits before it form the rightmost
        // group of three.
        lastDigit = value.charAt(value.length() - 1) + "";
        String res = "";
        int j = 0;
        // The loop walks leftwards from the second-to-last digit, and a comma goes before every
        // second digit except the leading one. For "1234567", the digits "123456" become
        // "12,34,56", and appending "7" gives "12,34,567".
        for (int i = value.length() - 2; i >= 0; i--) {

            // Digits before the last one are grouped in pairs (Indian numbering).
            if (j % 2 == 1 && i != 0) {
                res = value.charAt(i) + res;
                res = "," + res;
            } else {
                res = value.charAt(i) + res;
            }
            j++;
        }

        res = res + lastDigit;

        if (isNegative) {
            res = "-" + res;
        }

        if (isRupeePresent) {
            res = "₹ " + res;
        }
        return res;
    }

    /**
     * A null Long gives an empty string rather than "0".
     */
    public static String rupeeFormatFromLong(Long value) {

        return value != null ? rupeeFormat(value.toString()) : "";

    }

    /**
     * Commas are removed only when Util.checkForNullAndEmptyString accepts the value; otherwise
     * the value is returned as it came.
     */
    public static String normalNumberFormat(String value) {

        if (Util.checkForNullAndEmptyString(value)) {
            return value.replaceAll(",", "");
        } else {
            return value;
        }

    }

    /**
     * Parses an ISO UTC timestamp with millis and a trailing 'Z', then formats it in the device
     * time zone as "EEE MMM dd yyyy", for example "Mon Jan 05 2024". If parsing fails, the input is
     * returned as it is.
     */
    public static String convertUtcToIst(String dueDate) {
        // The pattern needs exactly three millisecond digits and a literal Z. Setting UTC makes
        // the parsed instant correct, while the output formatters below keep the device zone.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = utcFormat.parse(dueDate);

        } catch (ParseException e) {
            e.printStackTrace();
            return dueDate;
        }

        SimpleDateFormat istFormat = new SimpleDateFormat("MMM dd yyyy");

        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
        // The full weekday name in the default locale is cut to its first three letters, so
        // "Monday" becomes "Mon".
        String day = dayFormat.format(date).substring(0, 3);


        return day + " " + istFormat.format(date);

    }

    public static String convertDate(String dueDate) {
        // Parses a plain yyyy-MM-dd date as local midnight in the device zone. The output has the
        // same weekday-first shape as convertUtcToIst, and unparsable text is returned unchanged.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = utcFormat.parse(dueDate);

        } catch (ParseException e) {
            e.printStackTrace();
            return dueDate;
        }

        SimpleDateFormat istFormat = new SimpleDateFormat("MMM dd yyyy");

        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
        String day = dayFormat.format(date).substring(0, 3);


        return day + " " + istFormat.format(date);

    }

    public static void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no installed app can view the URL.
        context.startActivity(intent);
    }

    /**
     * Turns a comma-separated list of plan constants into repeated query parameters, so
     * "PREMIUM_PLAN,GOLD_PLAN" gives "&plan=premium&plan=gold". The result starts with '&' and
     * contains no '?'. A null input gives null.
     */
    public static String createUrl(String plansName) {

        if(plansName != null){

            StringBuilder builder = new StringBuilder();
            List<String> plansNameList = new ArrayList<String>();
            if (plansName.contains(",")) {
                // Pieces are not trimmed, so " GOLD_PLAN" with a leading space matches no case
                // below and is passed through unchanged.
                plansNameList = Arrays.asList(plansName.split(","));

                for (String plan : plansNameList) {
                    plan = getPlanFromConstant(plan);
                    builder.append("&plan=" + plan);
                }
            } else {
                plansName = getPlanFromConstant(plansName);
                builder.append("&plan=" + plansName);

            }
            return builder + "";
        } else {
            return null;
        }

    }

    /**
     * Maps a plan constant to the name() of the matching customUserPlans constant. An unknown name
     * falls through the switch and is returned as it is.
     */
    private static String getPlanFromConstant(String planName) {
        switch (planName) {
            case "PORTFOLIO_PLAN":
                planName = CommonConstants.customUserPlans.portfolio.name();
                break;
            case "PREMIUM_PLAN":
                planName = CommonConstants.customUserPlans.premium.name();
                break;
            case "GOLD_PLAN":
                planName = CommonConstants.customUserPlans.gold.name();
                break;
            case "SILVER_PLAN":
                planName = CommonConstants.customUserPlans.silver.name();
                break;
            case "VIDEO_SUBSCRIPTION_PLAN":
                planName = CommonConstants.customUserPlans.stock.name();
                break;
            case "TAX_YADNYA":
                planName = CommonConstants.customUserPlans.tax.name();
                break;
            case "FINPLAN_YADNYA":
                planName = CommonConstants.customUserPlans.fin.name();
                break;
            case "MUTUAL_FUND_YADNYA":
                planName = CommonConstants.customUserPlans.mf.name();
                break;
            case "MODEL_PORTFOLIO_SUBSCRIPTION":
                planName = CommonConstants.customUserPlans.mps.name();
                break;
        }

        return planName;
    }


    /**
     * Same output as getDateMonthAndYear, but a failure prints no stack trace.
     */
    public static String getFormattedDate(long dateInMilliSecond) {
        String dateText = "";
        try {
            Date date = new Date(dateInMilliSecond);
            dateText = dateMonthYearFormat.format(date);

        } catch (Exception e) {

            dateText = "";
        }

        return dateText;
    }

    /**
     * Queues the file with the system DownloadManager and forwards the WebView's cookies for the
     * URL and the user agent, so the server sees the same session. The file lands in the public
     * Downloads folder under the name guessed from the URL, Content-Disposition and MIME type, and
     * a notification remains after completion.
     */
    public static void downloadFiles(String url, String userAgent, String contentDisposition, String mimetype, Context context) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);

        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);

        //Describe what headers we are passing in the request. We are passing the useragent as the header

        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading file...");
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        //Setting the file name and destination directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));

        DownloadManager dm = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
        Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show();

    }

    public static void setupWebviewProperties(WebView webview){
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
      // Hardware layers are used from KitKat on; older versions render the page in software.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      } else {
          webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }
      // Cached pages are used even when expired, and the network is hit only on a cache miss.
      // clearWebViewAllCache later switches this mode to LOAD_NO_CACHE.
      webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

      webview.getSettings().setAppCacheEnabled(true);

      webview.getSettings().setDomStorageEnabled(true);

      webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
      webview.getSettings().setUseWideViewPort(true);

      webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

      webview.getSettings().setAllowFileAccess(true);
      webview.getSettings().setAllowContentAccess(true);

      webview.getSettings().setEnableSmoothTransition(true);



    }

    /**
     * Afterwards the WebView stays in LOAD_NO_CACHE mode until something sets the mode again. The
     * steps run in order, and an exception in one silently skips the rest.
     */
    public static void clearWebViewAllCache(Context context, WebView webView){
        try {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            context.deleteDatabase("webviewCache.db");
            context.deleteDatabase("webview.db");
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Trims the text and URL-encodes it as UTF-8 form data, so spaces become '+'. On any
     * exception, including the NullPointerException that trim throws for a null message, the input
     * is returned as given, so null stays null.
     */
    public static String encodeMessage(String message) {
        try{
            message = URLEncoder.encode(message.trim(), "UTF-8");
        } catch(Exception e){}
        return message;
    }

    /**
     * Reverse of encodeMessage. A malformed percent sequence makes URLDecoder throw, and the input
     * is then returned untrimmed.
     */
    public static String decodeMessage(String message){
        try{
            message = URLDecoder.decode(message.trim(), "UTF-8");
        } catch(Exception e){}
        return message;
    }

    /**
     * Replaces any earlier download listener on this WebView. Without storage access, only the
     * request method is called and nothing is queued, so the user must start the download again.
     * Any exception, whether from the check or from DownloadManager, opens the URL in an external
     * app instead.
     */
    public static void downloadFileFromWebview(WebView webView, Context context){
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {


                try {
                    if (Util.checkPermissionWRITE_EXTERNAL_STORAGE(context)) {
                        CommonUtil.downloadFiles(url, userAgent, contentDisposition, mimetype, context);
                    } else {
                        Util.requestPermissionWRITE_EXTERNAL_STORAGE(context);
                    }
                } catch(Exception e){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(url));
                    context.startActivity(browserIntent);
                }

            }
        });
    }

    /**
     * tel: and whatsapp: links open directly. Links containing "facebook" are sent as a plain-text
     * ACTION_SEND, links containing "twitter" go to shareTwitter, and anything else returns false
     * without starting an activity. Facebook is tested first, so a link containing both words
     * takes the Facebook path.
     */
    public static boolean shareBySocialMedia(Context context, String link) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");

        if (link.startsWith("tel:") || link.startsWith("whatsapp:")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(link));
            context.startActivity(browserIntent);
            return true;
        }

        if (link.contains("facebook")) {
            share.putExtra(Intent.EXTRA_TEXT, Uri.parse(link));
        } else if (link.contains("twitter")) {
            shareTwitter(link, context);
            return true;
        } else {
            return false;
        }
        context.startActivity(share);
        return true;
    }

    /**
     * Reached only for links containing "twitter", so the first branch sets packageName. If an
     * installed app matches, the link is sent straight to it; otherwise it is opened as a web
     * share URL.
     */
    private static void shareTwitter(String getLink, Context context) {
        Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        tweetIntent.putExtra(Intent.EXTRA_TEXT, Uri.parse(getLink));
        tweetIntent.setType("text/plain");
        String packageName = null;
        if (getLink.contains("twitter")) {
            packageName = "com.twitter.android";
        } else if (getLink.contains("facebook")) {
            packageName = "com.facebook.katana";
        }
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolvedInfoList = pm.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            // The first matching activity wins, and setClassName makes the intent explicit, so no
            // chooser appears.
            if (resolveInfo.activityInfo.packageName.startsWith(packageName)) {
                tweetIntent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            context.startActivity(tweetIntent);
        } else {

            Intent i = new Intent();
            i.putExtra(Intent.EXTRA_TEXT, getLink);
            i.setAction(Intent.ACTION_VIEW);
            if (getLink.contains("twitter")) {
                i.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + getLink));
            } else if (getLink.contains("facebook")) {
                i.setData(Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + getLink));
            }
            context.startActivity(i);
        }

    }

    /**
     * Formats as yyyy/MM/dd in the device time zone, with a new formatter for each call.
     */
    public static String getRegistrationDate(long dateInMilliSecond) {
        String dateText = "";
        try {
            Date date = new Date(dateInMilliSecond);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
           return  sdf.format(date);

        } catch (Exception e) {

            dateText = "";
        }

        return dateText;
    }

    /**
     * Needs an Activity because the layout is inflated against its content view. Touching outside
     * does not close the dialog. "No thanks" only dismisses it, while Update opens this app's
     * store page through a market URI and then dismisses it.
     */
    public static void updateAlertDialog(Activity context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        ViewGroup viewGroup = context.findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_update_available, viewGroup, false);

        TextView noThanks = dialogView.findViewById(R.id.txtNoThanks);

        Button btnUpdate = dialogView.findViewById(R.id.btnUpdate);

        //Attach the inflated layout to the dialog
        builder.setView(dialogView);
        builder.create();
        // The dialog exists before the listeners are attached, so both click lambdas can dismiss
        // it.
        final Dialog alertDialog = builder.create();

        noThanks.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        btnUpdate.setOnClickListener(v -> {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
            alertDialog.dismiss();
        });

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * The value is cut to a whole number first, as AssetDetailDialog does, so 1234.5 gives "1,234".
     */
    public static String doubleRupeeFormatFromLong(Double value) {

        // longValue truncates toward zero, so -1234.9 gives "-1,234".
        return value != null ? rupeeFormatFromLong(value.longValue()) : "";

    }

    /**
     * Device time zone, with the same pattern that isOnOrBefore parses.
     */
    public static String getDateInMMDDYYYY(long dateInMilliSecond) {
        String dateText = "";
        try {
            Date date = new Date(dateInMilliSecond);
            dateText = dateFormat.format(date);

        } catch (Exception e) {

            dateText = "";
        }

        return dateText;
    }

    /**
     * Both strings must be in MM/dd/yyyy, and equal dates give true. If either string fails to
     * parse, the result is null rather than false, so unboxing it straight into a boolean would
     * throw NullPointerException.
     */
    public static Boolean isOnOrBefore(String selectedDate, String referralDate){
        try {
            Date d1 = dateFormat.parse(selectedDate);
            Date d2 = dateFormat.parse(referralDate);

            // True when the selected date is not after the referral date
             if (d1.after(d2)) {
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns only the asset categories the user has not added yet. Each keeps its fixed id from 1
     * to 5 whatever is omitted, so existing "Gold" and "Others" leave ids 2, 3 and 4. Matching is
     * exact and case-sensitive.
     */
    public static ArrayList<SpinnerModel> getOtherAssetsItems(List<OtherAsset> otherAssets) {

        List<String> assetTypes = new ArrayList<>();
        ArrayList<SpinnerModel> spinnerModels =  new ArrayList<>();
        for(OtherAsset otherAsset : otherAssets){
            assetTypes.add(otherAsset.getAssetType());
        }

        if (!assetTypes.contains("Gold")) {
            spinnerModels.add(new SpinnerModel(1, "Gold"));
        }

        if (!assetTypes.contains("Post Office Scheme")) {
            spinnerModels.add(new SpinnerModel(2, "Post Office Scheme"));
        }

        if (!assetTypes.contains("Real Estate")) {
            spinnerModels.add(new SpinnerModel(3, "Real Estate"));
        }

        if (!assetTypes.contains("Liquid Assets")) {
            spinnerModels.add(new SpinnerModel(4, "Liquid Assets"));
        }

        if (!assetTypes.contains("Others")) {
            spinnerModels.add(new SpinnerModel(5, "Others"));
        }

        return spinnerModels;
    }

    /**
     * True if any product, or any direct child of one, has the category name "ModelPortfolio" in
     * any letter case. Deeper children are not checked, and a null or empty list gives false.
     */
    public static boolean checkIsModelPortfolioSubscribed(ArrayList<Product> plans) {
        if (plans != null && plans.size() > 0) {
            for (Product product : plans) {
                if(product.getProductCategory().getName().equalsIgnoreCase("ModelPortfolio")) {
                    return true;
                }

                if(product.getProducts() != null && product.getProducts().size() > 0){
                    for(Product subProduct : product.getProducts()) {
                        if(subProduct.getProductCategory().getName().equalsIgnoreCase("ModelPortfolio")) {
                            return true;
                        }
                    }
                }

            }
        }
        return false;
    }
}
