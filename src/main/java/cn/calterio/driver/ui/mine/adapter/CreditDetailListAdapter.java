/*
 * Fills each credit score history row with its time, route, waybill number and score, colouring
 * the score by its sign. The row layout is handed to the BGA base adapter, which calls fillData
 * for each position.
 */
package cn.calterio.driver.ui.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.CreditDetailInfoBean;
import cn.calterio.driver.util.NumberUtils;

/**
 * @description 信用分详情adapter
 *
 * @pathName cn.calterio.driver.ui.mine.adapter.CreditDetailListAdapter.java
 */

public class CreditDetailListAdapter extends BGARecyclerViewAdapter<CreditDetailInfoBean> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * The layout id goes to the base class; the context is kept only to resolve colours in
     * fillData.
     */
    public CreditDetailListAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_credit_detail_list);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CreditDetailInfoBean model) {
        helper.getTextView(R.id.createTimeTxt).setText(model.getCreateTime());
        // The route is shown as departure and destination joined by a hyphen.
        helper.getTextView(R.id.portInfoTxt).setText(model.getDeparturePort()+"-"+model.getDestinationPort());
        helper.getTextView(R.id.totalScoreTxt).setText(NumberUtils.formatDouble(model.getTotalScore()));
        helper.getTextView(R.id.waybillNoTxt).setText(model.getWaybillNo());
        // A score above zero is coloured with the red resource, while zero or below uses the green
        // one; for example 2 is red, and 0 or -3 are green.
        if (model.getTotalScore()>0){
            helper.getTextView(R.id.totalScoreTxt).setTextColor(ContextCompat.getColor(context,R.color.stock_red_color));
        }else {
            helper.getTextView(R.id.totalScoreTxt).setTextColor(ContextCompat.getColor(context,R.color.stock_green_color));
        }
    }
}
