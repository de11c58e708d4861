package cn.calterio.driver.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.calterio.driver.R;

/**
 * First-launch consent to the service agreement and privacy policy. It cannot be closed without
 * a choice; confirm and cancel close it, the two links leave it open.
 */
public class PrivacyPolicyDialog extends DialogFragment implements View.OnClickListener {

    public interface OnButtonClickListener {
        /** 《隐私政策》 tapped. */
        void onYszcClick();

        /** 《服务协议》 tapped. */
        void onServiceClick();

        void onConfirmClick();

        void onCancelClick();
    }

    private OnButtonClickListener onButtonClickListener;

    public static PrivacyPolicyDialog newInstance() {
        return new PrivacyPolicyDialog();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "PrivacyPolicyDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_privacy_policy, container, false);
        view.findViewById(R.id.tv_privacy_service).setOnClickListener(this);
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        view.findViewById(R.id.btn_privacy_confirm).setOnClickListener(this);
        view.findViewById(R.id.btn_privacy_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy_policy:
                onButtonClickListener.onYszcClick();
                break;
            case R.id.tv_privacy_service:
                onButtonClickListener.onServiceClick();
                break;
            case R.id.btn_privacy_confirm:
                dismiss();
                onButtonClickListener.onConfirmClick();
                break;
            case R.id.btn_privacy_cancel:
                dismiss();
                onButtonClickListener.onCancelClick();
                break;
        }
    }
}
