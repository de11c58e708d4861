/*
 * Base for list adapters over a List of items. Subclasses create each row with onCreateView and
 * fill it in the three-argument onBindViewHolder. The click listener for each row is set once in
 * onCreateViewHolder and routes through onItemClick to the OnItemClick callback along with the
 * clicked item.
 */
package cn.calterio.driver.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

/**
 * 列表适配器基类：子类只负责创建条目视图和绑定数据，条目点击交给 OnItemClick
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<T> data;
    private OnItemClick<T> onItemClick;

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerViewHolder holder, T bean, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder = new RecyclerViewHolder(onCreateView(parent, viewType));
        holder.itemView.setOnClickListener(v -> {
            // Reads the position when the click happens instead of capturing it at creation,
            // because recycled holders and inserted rows shift positions; NO_POSITION means the
            // row is being removed or not yet laid out, so that click is dropped.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(null, v, position, getItemId(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindViewHolder(holder, getItem(position), position);
    }

    /**
     * 条目被点击；默认交给 setOnItemClick 设置的监听
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClick != null) {
            onItemClick.onClick(position, getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list, so the adapter can be attached before setData is
        // called.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * 保存的是传入的列表本身，getData() 返回同一个列表
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Needs a mutable list from setData first; the items are added into that same list, so the
     * caller's list grows too.
     */
    public void appendData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
