/*
 * Shows attachment images in a RecyclerView as square tiles. onCreateView inflates each item and
 * forces it to 80 by 80 dp, and onBindViewHolder loads the item's URL through Glide with rounded
 * corners into the tile's image view. Item storage and holder handling come from
 * BaseRecyclerViewAdapter.
 */
package cn.calterio.driver.ui.waybill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.ui.base.BaseRecyclerViewAdapter;
import cn.calterio.driver.ui.base.RecyclerViewHolder;
import cn.calterio.driver.util.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class AttachmentAdapter extends BaseRecyclerViewAdapter<AttachmentInfoBean> {
    private LayoutInflater mInflater;
    private Context mContext;

    public AttachmentAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.adapter_attachment_item, parent, false);
        // The WRAP_CONTENT values are overwritten on the next line; setting the size here makes
        // the tile square whatever the item layout declares.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = layoutParams.height = ScreenUtil.dp2px(mContext, 80);
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, AttachmentInfoBean attachmentInfoBean, int position) {
        // RoundedCorners takes its radius in pixels, not dp, so the corners look smaller on denser
        // screens.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext).load(attachmentInfoBean.getUrl()).apply(requestOptions).into(holder.getImageView(R.id.iv_feedback));
    }
}
