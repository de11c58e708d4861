// Stand-in for BGABaseAdapter (not served by any registry here): finds the views of one item row.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BGAViewHolderHelper {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public BGAViewHolderHelper(View itemView) {
        this.itemView = itemView;
    }

    public TextView getTextView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (TextView) view;
    }
}
