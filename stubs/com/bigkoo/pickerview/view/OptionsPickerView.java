// Stand-in for Android-PickerView (not served by any registry here): shows the items as a list
// dialog and reports the chosen row as options1 (options2 and options3 are 0).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;
    private List<?> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    public void show() {
        String[] labels = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (dialog, which) -> listener.onOptionsSelect(which, 0, 0, null))
                .show();
    }
}
