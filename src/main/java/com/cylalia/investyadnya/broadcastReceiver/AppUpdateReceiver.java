package com.cylalia.investyadnya.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylalia.investyadnya.util.Util;

/**
 * Runs on whatever broadcast this receiver is registered for, and acts only when the intent names
 * this app's package.
 */
public class AppUpdateReceiver extends BroadcastReceiver {

    /*
     * Clears the old cache when the broadcast is addressed to this app's package.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // An intent with no package makes getPackage() return null, which throws here; the
            // catch absorbs it and nothing is deleted.
            if(intent.getPackage().equals("com.cylalia.investyadnya")){
                Util.deleteCache(context);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
