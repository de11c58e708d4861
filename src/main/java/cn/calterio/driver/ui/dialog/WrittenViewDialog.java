package cn.calterio.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.ButterKnife;
import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.WaybillInfoBean;
import cn.calterio.driver.util.ToastUtil;
import cn.calterio.driver.widget.HandwritingBoardView;

/**
 * Signature pad for a waybill. Confirm saves the signature as a PNG in the cache directory and
 * hands its path to the OnWrittenFinish listener.
 */
public class WrittenViewDialog extends Dialog {

    public interface OnWrittenFinish {
        void onWrittenFinish(String filePath);
    }

    HandwritingBoardView writtenView;

    private OnWrittenFinish onWrittenFinish;

    /**
     * The waybill is the one being signed; the signature file does not depend on it.
     */
    public WrittenViewDialog(Context context, WaybillInfoBean waybillInfoBean) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_written_view, null);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, view);
    }

    public void setOnWrittenFinish(OnWrittenFinish onWrittenFinish) {
        this.onWrittenFinish = onWrittenFinish;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRewrite:
                writtenView.clear();
                break;
            case R.id.btnConfirm:
                File file = new File(getContext().getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
                Bitmap bitmap = writtenView.getBitmap();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    ToastUtil.showMsg("签名保存失败");
                    return;
                }
                dismiss();
                writtenView.clear();
                if (onWrittenFinish != null) {
                    onWrittenFinish.onWrittenFinish(file.getPath());
                }
                break;
        }
    }
}
