package com.cylalia.investyadnya.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylalia.investyadnya.util.Util;

/**
 * Registered in the manifest for MY_PACKAGE_REPLACED, which only the replaced app receives.
 */
public class AppUpdateReceiver extends BroadcastReceiver {

    /*
     * Clears the old cache once this app has been replaced by a new version.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if(Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())){
                Util.deleteCache(context);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
