/*
 * Builds and shows AlertDialogs on the given activity: a one-button info dialog whose message
 * alignment can be set, and a two-button question.
 */
package com.weldanor.utils.user_interface.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

public final class FragmentDialogUtil {

    private FragmentDialogUtil() {}

    /**
     * Shows a titled message with one OK button; gravity aligns the message text.
     */
    public static void showOneAnswerInfoDialogWithTitle(Activity activity, String title, String message,
                                                        DialogInterface.OnClickListener okListener, int gravity) {
        // show() comes first because the dialog's message view exists only once the dialog is
        // shown, so the gravity is applied afterwards.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        // If no view has that id, the alignment is left unchanged.
        if (messageView != null)
            messageView.setGravity(gravity);
    }

    /**
     * Shows a titled question with two answer buttons; with cancelable false, the back key and
     * taps outside leave it open, so one of the answers must be chosen.
     */
    public static void showTwoAnswersDialog(Activity activity, String title, String message,
                                            String positiveAnswer, String negativeAnswer,
                                            DialogInterface.OnClickListener positiveListener,
                                            DialogInterface.OnClickListener negativeListener,
                                            boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveAnswer, positiveListener)
                .setNegativeButton(negativeAnswer, negativeListener)
                .setCancelable(cancelable)
                .show();
    }
}
