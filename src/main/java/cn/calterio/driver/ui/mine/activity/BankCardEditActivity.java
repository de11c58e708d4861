/*
 * Adds or edits a bank card. start passes an existing card or null. initEventAndData either loads
 * that card's details into the form or creates an empty card. The submit button validates the
 * form, copies it into the same card object and calls the presenter's edit or add. On success an
 * RxBus event is sent, the result is set to OK and the screen closes.
 */
package cn.calterio.driver.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.component.RxBus;
import cn.calterio.driver.model.bean.BankInfoBean;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.mine.contract.BankCardContract;
import cn.calterio.driver.ui.mine.presenter.BankCardPresenter;
import cn.calterio.driver.util.ToastUtil;

public class BankCardEditActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View {

    private static String INTENT_DETAIL_KEY = "intent_detail_key";

    @BindView(R.id.etSubBranch)
    EditText etSubBranch;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.etAccountName)
    EditText etAccountName;
    @BindView(R.id.etAccountNo)
    EditText etAccountNo;
    @BindView(R.id.etBankName)
    EditText etBankName;

    /**
     * The card being edited or added. After initEventAndData it is not null, and its id decides
     * between edit and add at submit.
     */
    private BankInfoBean bankInfoBean;

    public static void start(Context context, BankInfoBean bean) {
        Intent it = new Intent(context, BankCardEditActivity.class);
        it.putExtra(INTENT_DETAIL_KEY, bean);
        context.startActivity(it);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // A null extra means add mode. An existing card means edit mode, where the form is filled
        // from details fetched by its id rather than from the passed copy.
        bankInfoBean = (BankInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        if (bankInfoBean != null) {
            setTitle("编辑银行卡");
            mPresenter.getDetail(bankInfoBean.getId());
        } else {
            bankInfoBean = new BankInfoBean();
            setTitle("新增银行卡");
        }
    }

    @Override
    public void showDetail(BankInfoBean bean) {
        etAccountName.setText(bean.getAccountName());
        etAccountNo.setText(bean.getAccountNo());
        etBankName.setText(bean.getBankName());
        etSubBranch.setText(bean.getSubBranch());
        etRemark.setText(bean.getRemark());
    }

    @Override
    public void successAdd() {
        // Sends event 16 with no payload, whereas editing also sends the edited card.
        RxBus.get().send(16);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void successEdit() {
        // The card sent here is this screen's bankInfoBean, holding the values just submitted.
        RxBus.get().send(15, bankInfoBean);
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String accountName = etAccountName.getText().toString();
                String accountNo = etAccountNo.getText().toString();
                String bankName = etBankName.getText().toString();
                String subBranch = etSubBranch.getText().toString();
                String remark = etRemark.getText().toString();

                // Checks run in form order and stop at the first empty field, so only one message
                // shows. The remark is the only optional field.
                if (TextUtils.isEmpty(accountName)) {
                    ToastUtil.showMsg("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(accountNo)) {
                    ToastUtil.showMsg("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showMsg("请输入开户银行");
                    return;
                }
                if (TextUtils.isEmpty(subBranch)) {
                    ToastUtil.showMsg("请输入开户支行");
                    return;
                }

                bankInfoBean.setAccountName(accountName);
                bankInfoBean.setAccountNo(accountNo);
                bankInfoBean.setBankName(bankName);
                bankInfoBean.setSubBranch(subBranch);
                bankInfoBean.setRemark(remark);

                // An id can only come from the card passed to start, since the form never sets
                // one. Without an id, the card is added.
                if (bankInfoBean.getId() != null) {
                    mPresenter.editBankCard(bankInfoBean);
                } else {
                    mPresenter.addBankCard(bankInfoBean);
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card_edit;
    }
}
