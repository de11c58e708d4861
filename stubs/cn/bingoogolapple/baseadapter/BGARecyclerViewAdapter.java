// Stand-in for BGABaseAdapter (not served by any registry here): a RecyclerView adapter over a
// list of models, one row layout each, filled by fillData; getHeaderAndFooterAdapter() wraps it
// with the header views above the rows.
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper from getHeaderAndFooterAdapter() is built once, on first call, and observes this
 * adapter. Each range change it hears is re-sent shifted by the header count: with two headers,
 * rows inserted at 1 arrive at 3. Moves and full changes become a full refresh. Header positions
 * get view type 100000 plus their index and are never bound; other positions go to this adapter's
 * holder creation and fillData.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.ItemHolder> {

    private final int itemLayoutId;
    private List<M> data = new ArrayList<>();
    private HeaderAdapter headerAdapter;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public void setData(List<M> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return data;
    }

    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter().headers.add(headerView);
        headerAdapter.notifyDataSetChanged();
    }

    public HeaderAdapter getHeaderAndFooterAdapter() {
        if (headerAdapter == null) {
            headerAdapter = new HeaderAdapter();
        }
        return headerAdapter;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        fillData(holder.helper, position, data.get(position));
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        final BGAViewHolderHelper helper;

        ItemHolder(View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(itemView);
        }
    }

    /** Shows the header views first, then the rows of the outer adapter, following its changes. */
    public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int HEADER_TYPE = 100000;
        private final List<View> headers = new ArrayList<>();

        HeaderAdapter() {
            BGARecyclerViewAdapter.this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + BGARecyclerViewAdapter.this.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headers.size() ? HEADER_TYPE + position : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < HEADER_TYPE) {
                return BGARecyclerViewAdapter.this.onCreateViewHolder(parent, viewType);
            }
            View header = headers.get(viewType - HEADER_TYPE);
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position >= headers.size()) {
                BGARecyclerViewAdapter.this.onBindViewHolder((ItemHolder) holder, position - headers.size());
            }
        }
    }
}
