package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Hint shown over the system input method settings that Keyboard_DialogReceiver opens: it asks
 * the user to switch this app's keyboard on there. Its button closes it.
 */
public class AlertDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Turn on " + getString(R.string.app_name) + " in the list of keyboards.");
        builder.setCancelable(false);
        builder.setPositiveButton("Got it", new CloseClickListener());
        builder.create().show();
    }

    class CloseClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    }
}
