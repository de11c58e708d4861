/*
 * Fills waybill list rows from WaybillInfoBean: waybill number, calculation method name, order
 * time, truck license and route. The weight line depends on the calculation method. For the
 * STATUS_TAIBAN code it shows the loading weight alone; for any other code it shows loading and
 * discharge weights, each followed by the method's name.
 */
package cn.calterio.driver.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.WaybillInfoBean;
import cn.calterio.driver.model.enums.CalculationMethodEnum;
import cn.calterio.driver.ui.base.BaseRecyclerViewAdapter;
import cn.calterio.driver.ui.base.RecyclerViewHolder;
import cn.calterio.driver.util.NumberUtils;

public class WaybillListAdapter extends BaseRecyclerViewAdapter<WaybillInfoBean> {

    private Context context;
    private LayoutInflater inflater;

    public WaybillListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_waybill_list_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final WaybillInfoBean bean, int position) {
        holder.getTextView(R.id.tvTruckWaybillNo).setText( "订单号：" + bean.getTruckWaybillNo());
        holder.getTextView(R.id.tvCalculationMethod).setText(CalculationMethodEnum.getNameByCode(bean.getCalculationMethod()));
        holder.getTextView(R.id.tvOrderTime).setText(bean.getOrderTime());
        holder.getTextView(R.id.tvTruckLicense).setText(bean.getTruckLicense());

        holder.getTextView(R.id.tvDeparture).setText(bean.getDeparture());
        holder.getTextView(R.id.tvDestination).setText(bean.getDestination());
        // This method code shows a single loading figure with its unit name; there is no discharge
        // part.
        if(bean.getCalculationMethod() == CalculationMethodEnum.STATUS_TAIBAN.getCode()){
            holder.getTextView(R.id.tvLoadingWeight).setText(NumberUtils.formatDouble(bean.getLoadingWeight()) + CalculationMethodEnum.getNameByCode(bean.getCalculationMethod()));
        }else {
            // Builds "loading+unit/discharge+unit"; for example, loading 30 and discharge 29.5
            // give "30" + name + "/" + "29.5" + name, with each number formatted by
            // NumberUtils.formatDouble.
            holder.getTextView(R.id.tvLoadingWeight).setText(NumberUtils.formatDouble(bean.getLoadingWeight()) + CalculationMethodEnum.getNameByCode(bean.getCalculationMethod())
                    + "/"
                    + NumberUtils.formatDouble(bean.getDischargeWeight()) + CalculationMethodEnum.getNameByCode(bean.getCalculationMethod()));
        }
    }
}
