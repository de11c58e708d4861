/*
 * Builds a dialog without a title bar from the dialog_alert layout and exposes setters for the
 * message text and for each button's text and handler. The view lookups happen once in the
 * constructor, so the setters can be called in any order before or after show.
 */
package cn.calterio.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.calterio.driver.R;

/**
 * A message with a confirm and a cancel button. Each button calls its listener with this dialog;
 * the listener decides whether to dismiss it.
 */
public class AlertDialog extends Dialog {

    private TextView tvContent;
    private Button btnSure;
    private Button btnCancel;

    public AlertDialog(Context context) {
        super(context);
        // requestWindowFeature has to be called before setContentView; calling it after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        tvContent = findViewById(R.id.tv_alert_content);
        btnSure = findViewById(R.id.btn_alert_sure);
        btnCancel = findViewById(R.id.btn_alert_cancel);
    }

    public void setTextView(String text) {
        tvContent.setText(text);
    }

    /**
     * Each call replaces the previous handler; the listener gets BUTTON_POSITIVE as its which
     * argument, so one DialogInterface.OnClickListener can tell both buttons apart.
     */
    public void setSureButton(String text, final DialogInterface.OnClickListener listener) {
        btnSure.setText(text);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(AlertDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * Passes BUTTON_NEGATIVE. A button that is never set up here keeps the text from the layout
     * and gets no click handler from this class.
     */
    public void setCancelButton(String text, final DialogInterface.OnClickListener listener) {
        btnCancel.setText(text);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(AlertDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
    }
}
