/*
 * Fills plan list rows from PlanInfoBean: date, price per calculation unit, cargo and volume,
 * truck model, and route. The action button's label depends on whether the plan has a quote id.
 * Its click goes to an optional listener set through setOnListItemListener.
 */
package cn.calterio.driver.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.PlanInfoBean;
import cn.calterio.driver.model.enums.CalculationMethodEnum;
import cn.calterio.driver.ui.base.BaseRecyclerViewAdapter;
import cn.calterio.driver.ui.base.RecyclerViewHolder;
import cn.calterio.driver.util.NumberUtils;

public class PlanListAdapter extends BaseRecyclerViewAdapter<PlanInfoBean> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional; when it is unset, the row button does nothing on click.
     */
    private OnListItemListener onListItemListener;

    public interface OnListItemListener {
        void onReceivingClick(PlanInfoBean bean);
    }

    public PlanListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_plan_list_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final PlanInfoBean bean, int position) {
        holder.getTextView(R.id.dispatchNoTxt).setText(bean.getPlanDate());
        // Joins the price, the yuan sign and the unit name from the calculation method code; for
        // example, a price of 50 gives "50元/" followed by that name.
        holder.getTextView(R.id.tvTransportPrice).setText(bean.getTransportPrice() + "元/"
                + CalculationMethodEnum.getNameByCode(bean.getCalculationMethod()));
        holder.getTextView(R.id.tvCargoName).setText("货物：" + bean.getCargoName() + " / " + NumberUtils.formatDouble(bean.getPlanVolume()) + "吨");
        holder.getTextView(R.id.tvTruckModel).setText(String.valueOf(bean.getTruckModelLabel()));
        holder.getTextView(R.id.tvDeparture).setText(bean.getDeparture());
        holder.getTextView(R.id.tvDestination).setText(bean.getDestination());
        // No quote id shows "接单"; a quote id shows "新增运单". The listener gets the bean either way
        // and must branch on it.
        holder.getTextView(R.id.btnReceiving).setText(bean.getQuoteId() == null ? "接单" : "新增运单");

        // The lambda captures this row's bean, so a recycled view always reports the plan it
        // currently shows.
        holder.getTextView(R.id.btnReceiving).setOnClickListener(view -> {
            if(onListItemListener != null){
                onListItemListener.onReceivingClick(bean);
            }
        });

    }

    public void setOnListItemListener(OnListItemListener onListItemListener) {
        this.onListItemListener = onListItemListener;
    }
}
