/*
 * Lists level rules, one row per LevelRuleInfoBean, showing its level and description text.
 */
package cn.calterio.driver.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.LevelRuleInfoBean;
import cn.calterio.driver.ui.base.BaseRecyclerViewAdapter;
import cn.calterio.driver.ui.base.RecyclerViewHolder;

public class LevelDescAdapter extends BaseRecyclerViewAdapter<LevelRuleInfoBean> {

    private LayoutInflater inflater;
    private Context context;

    public LevelDescAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the inflated row to the RecyclerView,
        // which adds it itself.
        return inflater.inflate(R.layout.adapter_level_desc_item, parent, false);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final LevelRuleInfoBean model, final int position) {
        // Both text views are set on every bind, so a recycled row never shows an older rule's
        // text.
        holder.getTextView(R.id.tvLevel).setText(model.getLevel());
        holder.getTextView(R.id.tvDescription).setText(model.getDescription());
    }
}
