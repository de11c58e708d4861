/*
 * Shows photos chosen for upload as 120 dp square tiles, where the last tile doubles as an
 * add-photo button while its URL is empty. All binding happens in the position-only
 * onBindViewHolder; the overload that receives the entity does nothing. A tap on a tile's delete
 * icon reports its position to OnDeleteListener, and an item click on the last position goes to
 * OnAddListener. Both listeners are optional, and taps are ignored while the matching one is
 * unset.
 */
package cn.calterio.driver.ui.waybill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.ui.base.BaseRecyclerViewAdapter;
import cn.calterio.driver.ui.base.RecyclerViewHolder;
import cn.calterio.driver.util.ScreenUtil;

import com.bumptech.glide.Glide;

public class UploadPhotoAdapter extends BaseRecyclerViewAdapter<UploadImageBean> {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnAddListener {
        void onAdd(int position);
    }

    private OnDeleteListener mOnDeleteListener;
    private OnAddListener mOnAddListener;
    private LayoutInflater mInflater;
    private Context mContext;

    public UploadPhotoAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.adapter_upload_photo, parent, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = layoutParams.height = ScreenUtil.dp2px(mContext, 120);
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, UploadImageBean entity, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ImageView ivDelete = holder.getImageView(R.id.iv_delete);
        // A new listener is attached on every bind and captures the position passed to that bind,
        // which is the value onDelete later receives.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete(position);
                }
            }
        });
        int itemCount = getItemCount();
        String url = getItem(position).getUrl();
        ImageView ivFeedback = holder.getImageView(R.id.iv_feedback);
        // Only the last item with a null or empty URL becomes the add tile; with 3 items, an empty
        // URL at position 2 shows the camera icon, while an empty URL at position 0 still takes
        // the photo branch.
        if (position == itemCount - 1 && TextUtils.isEmpty(url)) {
            // Holders are recycled, so both branches set the scale type and the delete icon's
            // visibility; otherwise a photo tile could inherit the add tile's hidden delete icon.
            ivFeedback.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivDelete.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.icon_camera_add).into(ivFeedback);
        } else {
            ivFeedback.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(url).into(ivFeedback);
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mOnDeleteListener = listener;
    }

    public void setOnAddListener(OnAddListener listener) {
        mOnAddListener = listener;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        int itemCount = getItemCount();
        // Only the last position triggers onAdd, whether or not it currently holds a photo; with 4
        // items, a click at position 3 calls onAdd(3) and clicks at positions 0 to 2 do nothing
        // here.
        if (position == itemCount - 1) {
            if (mOnAddListener != null) {
                mOnAddListener.onAdd(position);
            }
        }
    }
}
