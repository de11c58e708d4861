/*
 * Renders one row per bank account from a BankInfoBean: holder, bank, account number, a default
 * marker and an edit button. Each edit tap is forwarded with that row's bean to the registered
 * OnEditClickListener.
 */
package cn.calterio.driver.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.BankInfoBean;
import cn.calterio.driver.ui.base.BaseRecyclerViewAdapter;
import cn.calterio.driver.ui.base.RecyclerViewHolder;

/**
 * @description 银行卡列表
 *
 * @pathName cn.calterio.driver.ui.mine.adapter.BankCardListAdapter.java
 */

public class BankCardListAdapter extends BaseRecyclerViewAdapter<BankInfoBean> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * The field is read when the tap happens, so setting the listener after rows are bound still
     * takes effect for those rows.
     */
    private OnEditClickListener onEditClickListener;


    public BankCardListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return inflater.inflate(R.layout.adapter_bank_card_item, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final BankInfoBean bankCardBean, final int position) {
        holder.getTextView(R.id.tvAccountName).setText(bankCardBean.getAccountName());
        holder.getTextView(R.id.tvBankName).setText(bankCardBean.getBankName());
        holder.getTextView(R.id.tvAccountNo).setText(bankCardBean.getAccountNo());
        // The default marker is shown only when isDefault is 0; any other value, for example 1,
        // hides it.
        holder.getImageView(R.id.ivDefault).setVisibility(bankCardBean.getIsDefault() == 0 ? View.VISIBLE : View.GONE);
        // A fresh listener is set on every bind and captures that bean, so a recycled row reports
        // the account it currently shows.
        holder.getTextView(R.id.btnEdit).setOnClickListener(view -> onEditClickListener.onEditClick(bankCardBean));
    }

    public interface OnEditClickListener {
        void onEditClick(BankInfoBean bankCardBean);
    }
}
