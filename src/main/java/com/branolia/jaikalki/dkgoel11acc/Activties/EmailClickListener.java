package com.branolia.jaikalki.dkgoel11acc.Activties;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.branolia.jaikalki.dkgoel11acc.R;

/**
 * "Send" of the feedback dialogs: hands the written feedback to an e-mail app and closes the
 * dialog. Empty feedback only marks the input with an error and keeps the dialog open. The kind
 * (1 first tab, 2 second tab) does not change what happens.
 */
public final class EmailClickListener implements View.OnClickListener {
    public final EditText input;
    public final AlertDialog dialog;
    public final FragmentActivity activity;
    public final int kind;

    public EmailClickListener(EditText input, AlertDialog dialog, FragmentActivity activity, int kind) {
        this.input = input;
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String feedback = input.getText().toString().trim();
        if (feedback.isEmpty()) {
            input.setError("Please write your feedback");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, feedback);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No e-mail app found", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
