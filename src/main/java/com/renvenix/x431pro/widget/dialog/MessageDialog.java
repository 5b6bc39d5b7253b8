/*
 * Plain message dialog with no custom content view, so only the title, message and buttons set
 * through BaseDialog appear. Constructors take either literal strings or resource ids and choose
 * HTML or plain rendering of the message. The shorter constructors delegate to the five-argument
 * ones, with cancelable true and plain text as the defaults. The show overloads set title, message
 * and cancelability again, attach a single confirm-style button with no listener, and then display
 * the dialog.
 */
package com.renvenix.x431pro.widget.dialog;

import android.content.Context;
import android.view.View;

import com.renvenix.padII.R;

public class MessageDialog extends BaseDialog {

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return null;
    }

    /**
     * isHtml chooses setDialogHtmlMessage over setMessage; the title may be null when reached from
     * the message-only constructors.
     */
    public MessageDialog(Context context, String title, String message, boolean isCancle, boolean isHtml) {
        super(context);
        setTitle(title);
        if (isHtml) {
            setDialogHtmlMessage(message);
        } else {
            setMessage(message);
        }
        setCancelable(isCancle);
    }

    public MessageDialog(Context context, int title, int message, boolean isCancle, boolean isHtml) {
        super(context);
        setTitle(title);
        if (isHtml) {
            setDialogHtmlMessage(message);
        } else {
            setMessage(message);
        }
        setCancelable(isCancle);
    }

    public MessageDialog(Context context, int title, int message) {
        this(context, title, message, true, false);
    }

    public MessageDialog(Context context, int title, int message, boolean isCanle) {
        this(context, title, message, isCanle, false);
    }

    public MessageDialog(Context context, String title, String message, boolean isCanle) {
        this(context, title, message, isCanle, false);
    }

    public MessageDialog(Context context, String message, boolean isCancle, boolean isHtml) {
        this(context, null, message, isCancle, isHtml);
    }

    public MessageDialog(Context context, String message) {
        this(context, null, message, true, false);
    }

    public MessageDialog(Context context, int message, boolean isCancle, boolean isHtml) {
        // The id is resolved to text first so the string constructor can handle it. An unknown id
        // throws Resources.NotFoundException before any dialog setup happens.
        this(context, null, context.getResources().getString(message), isCancle, isHtml);
    }

    public MessageDialog(Context context, int message) {
        this(context, null, context.getResources().getString(message), true, false);
    }

    /**
     * Each show overload overwrites the title, message and cancelable state a constructor set, so
     * these can be called on a dialog built with the bare constructor.
     */
    public void show(int title, int message) {
        setTitle(title);
        setMessage(message);
        setCancelable(true);
        setAlphaOnClickListener(R.string.btn_confirm, true, null);
        show();
    }

    public void show(String title, String message) {
        setTitle(title);
        setMessage(message);
        setCancelable(true);
        setAlphaOnClickListener(R.string.btn_confirm, true, null);
        show();
    }

    public void show(String title, String message, boolean isCanle) {
        setTitle(title);
        setMessage(message);
        setCancelable(isCanle);
        setAlphaOnClickListener(R.string.btn_confirm, true, null);
        show();
    }

    public void show(int title, int message, boolean isCanle) {
        setTitle(title);
        setMessage(message);
        setCancelable(isCanle);
        setAlphaOnClickListener(R.string.btn_confirm, true, null);
        show();
    }

    /**
     * Same as the two-argument form, except the caller chooses the label of the single button.
     */
    public void show(int title, int message, int alphaText) {
        setTitle(title);
        setMessage(message);
        setCancelable(true);
        setAlphaOnClickListener(alphaText, true, null);
        show();
    }

    public void show(String title, String message, String alphaText) {
        setTitle(title);
        setMessage(message);
        setCancelable(true);
        setAlphaOnClickListener(alphaText, true, null);
        show();
    }
}
