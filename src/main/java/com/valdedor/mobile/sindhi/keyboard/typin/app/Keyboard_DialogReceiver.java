/*
 * Receives the broadcast sent after the input method settings screen opens and starts
 * AlertDialogActivity; FLAG_ACTIVITY_NEW_TASK is required when starting from a receiver's context.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Keyboard_DialogReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent msgIntent = new Intent(context, AlertDialogActivity.class);
        msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(msgIntent);
    }

}
