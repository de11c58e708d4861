package cn.calterio.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.calterio.driver.R;

/**
 * Bottom sheet offering gallery or camera. A choice closes the sheet, then calls its callback.
 */
public class SelectPhotoDialog extends Dialog implements View.OnClickListener {

    public interface OnSelectPicture {
        void onSelectPicture();
    }

    public interface OnTakePicture {
        void onTakePicture();
    }

    private OnSelectPicture onSelectPicture;
    private OnTakePicture onTakePicture;

    public SelectPhotoDialog(Context context, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_photo);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_select_photo_title)).setText(title);
        findViewById(R.id.tv_select_picture).setOnClickListener(this);
        findViewById(R.id.tv_take_picture).setOnClickListener(this);
        findViewById(R.id.tv_select_photo_cancel).setOnClickListener(this);
    }

    public void setOnSelectPicture(OnSelectPicture onSelectPicture) {
        this.onSelectPicture = onSelectPicture;
    }

    public void setOnTakePicture(OnTakePicture onTakePicture) {
        this.onTakePicture = onTakePicture;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_select_picture && onSelectPicture != null) {
            onSelectPicture.onSelectPicture();
        } else if (v.getId() == R.id.tv_take_picture && onTakePicture != null) {
            onTakePicture.onTakePicture();
        }
    }
}
