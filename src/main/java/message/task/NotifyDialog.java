/*
 * Builds a dialog from the dialog_notify layout that only code can close and that spans the full
 * screen width. It exposes its confirm button and message text so callers can set the text and
 * attach a click action that dismisses it.
 */
package message.task;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renvenix.golomessagemodule.R;

/**
 * 通知对话框
 * 
 */
public class NotifyDialog extends Dialog {
    private Button ok;
    private TextView message;

    public NotifyDialog(Context context) {
        super(context, R.style.dialog_normal);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_notify, null);
        ok = (Button) view.findViewById(R.id.confirm_ok);
        message = (TextView) view.findViewById(R.id.confirm_message);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // Outside touches and the back key are both ignored, so the dialog closes only when code
        // dismisses it, for example from a listener on the OK button.
        setCancelable(false);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        // The display's pixel width read here becomes the window width, so the dialog fills the
        // screen width in the current orientation.
        wm.getDefaultDisplay().getMetrics(display);
        // 设置宽度
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.widthPixels;
        getWindow().setAttributes(params);
    }

    public Button getOkButton() {
        return ok;
    }

    public TextView getMessage() {
        return message;
    }
}
