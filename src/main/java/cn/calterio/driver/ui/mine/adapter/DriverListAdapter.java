/*
 * Renders one row per driver with the name, a default marker and a status label whose colour
 * follows the status code. Status names and codes come from TruckStatusEnum, the same enum that
 * the truck list uses.
 */
package cn.calterio.driver.ui.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.enums.TruckStatusEnum;
import cn.calterio.driver.ui.base.BaseRecyclerViewAdapter;
import cn.calterio.driver.ui.base.RecyclerViewHolder;
import cn.calterio.driver.util.StringUtils;

/**
 * @description 司机列表
 */
public class DriverListAdapter extends BaseRecyclerViewAdapter<DriverInfoBean> {

    private LayoutInflater inflater;
    private Context context;
    private boolean isChoose;

    public DriverListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return inflater.inflate(R.layout.adapter_driver_item, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final DriverInfoBean bean, final int position) {
        holder.getTextView(R.id.tvDriverName).setText(bean.getDriverName());
        // The default marker is shown only when isDefault compares equal to the string "0" through
        // StringUtils.stringIsEquals.
        holder.getTextView(R.id.tvDefault).setVisibility(StringUtils.stringIsEquals("0", bean.getIsDefault()) ? View.VISIBLE : View.GONE);
        // The label text is looked up from the numeric status code, so it stays in step with the
        // colour chosen below.
        holder.getTextView(R.id.tvStatus).setText(TruckStatusEnum.getNameByCode(bean.getStatus()));

        // Gray is the fallback: the STATUS_RZTG code turns the label green, STATUS_BTG or
        // STATUS_YSX turns it red, and any other code stays gray.
        int color = ContextCompat.getColor(context, R.color.gray);
        if (bean.getStatus() == TruckStatusEnum.STATUS_RZTG.getCode()) {
            color = ContextCompat.getColor(context, R.color.bg_green_00ba6a);
        } else if (bean.getStatus() == TruckStatusEnum.STATUS_BTG.getCode() || bean.getStatus() == TruckStatusEnum.STATUS_YSX.getCode()) {
            color = ContextCompat.getColor(context, R.color.stock_red_d64438);
        }
        // The colour is set on every bind, so a recycled row never keeps the colour of the driver
        // it showed before.
        holder.getTextView(R.id.tvStatus).setTextColor(color);
    }
}
