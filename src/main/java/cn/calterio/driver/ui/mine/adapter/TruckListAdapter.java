/*
 * Renders one row per truck with the licence plate, a default marker, a model summary and a status
 * label coloured by the status code. TruckListActivity owns the rows and the click routing, and
 * this adapter only binds each bean to its views.
 */
package cn.calterio.driver.ui.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.model.enums.TruckStatusEnum;
import cn.calterio.driver.ui.base.BaseRecyclerViewAdapter;
import cn.calterio.driver.ui.base.RecyclerViewHolder;
import cn.calterio.driver.util.StringUtils;

/**
 * @description 车辆列表
 */
public class TruckListAdapter extends BaseRecyclerViewAdapter<TruckInfoBean> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Stored through setChoose from TruckListActivity, which passes its choose-mode flag.
     */
    private boolean isChoose;

    public TruckListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_truck_item, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final TruckInfoBean bean, final int position) {
        holder.getTextView(R.id.tvTruckLicense).setText(bean.getTruckLicense());
        // The default marker is shown only when isDefault compares equal to "0" through
        // StringUtils.stringIsEquals.
        holder.getTextView(R.id.tvDefault).setVisibility(StringUtils.stringIsEquals(bean.getIsDefault(), "0") ? View.VISIBLE : View.GONE);
        // The summary joins the model label, load capacity with the unit 吨 and volume with the
        // unit 立方米, two spaces apart; a label X with 10 and 30 gives "X  10吨  30立方米".
        holder.getTextView(R.id.tvTruckModel).setText(bean.getTruckModelLabel() + "  " + bean.getLoadCapacity() + "吨  " + bean.getVolume() + "立方米");
        holder.getTextView(R.id.tvStatus).setText(TruckStatusEnum.getNameByCode(bean.getStatus()));

        // Gray is the fallback: the STATUS_RZTG code turns the label green, STATUS_BTG or
        // STATUS_YSX turns it red, and any other code stays gray. The STATUS_RZTG code is also the
        // one that makes TruckListActivity open the detail screen and not the edit screen.
        int color = ContextCompat.getColor(context, R.color.gray);
        if (bean.getStatus() == TruckStatusEnum.STATUS_RZTG.getCode()) {
            color = ContextCompat.getColor(context, R.color.bg_green_00ba6a);
        } else if (bean.getStatus() == TruckStatusEnum.STATUS_BTG.getCode() || bean.getStatus() == TruckStatusEnum.STATUS_YSX.getCode()) {
            color = ContextCompat.getColor(context, R.color.stock_red_d64438);
        }
        // The colour is set on every bind, so a recycled row doesn't keep the previous truck's
        // colour.
        holder.getTextView(R.id.tvStatus).setTextColor(color);
    }
}
