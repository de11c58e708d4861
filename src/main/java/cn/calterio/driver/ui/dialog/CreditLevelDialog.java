/*
 * Dialog fragment that lists credit level rules in a RecyclerView through LevelDescAdapter and
 * closes from a close view. The rules travel as a serialized ArrayList in the fragment arguments,
 * so they survive when the system recreates the fragment. Callers build it with newInstance and
 * show it with show(FragmentManager).
 */
package cn.calterio.driver.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.LevelRuleInfoBean;
import cn.calterio.driver.ui.mine.adapter.LevelDescAdapter;

/**
 * Lists the credit level rules, one row per level.
 */
public class CreditLevelDialog extends DialogFragment {

    private static final String ARG_RULES = "arg_rules";

    public static CreditLevelDialog newInstance(List<LevelRuleInfoBean> rules) {
        CreditLevelDialog dialog = new CreditLevelDialog();
        Bundle args = new Bundle();
        // Copies into an ArrayList because putSerializable needs a Serializable and an arbitrary
        // List may not be one; the copy also keeps later adds or removes on the caller's list out
        // of the dialog.
        args.putSerializable(ARG_RULES, new ArrayList<>(rules));
        dialog.setArguments(args);
        return dialog;
    }

    public void show(FragmentManager manager) {
        // Uses one fixed tag, so a dialog shown this way can be found with findFragmentByTag under
        // that name.
        show(manager, "CreditLevelDialog");
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar; this has to happen before the dialog receives its content, which
        // is set after onCreateView returns the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_credit_level, container, false);
        RecyclerView rvLevelDesc = view.findViewById(R.id.rv_level_desc);
        rvLevelDesc.setLayoutManager(new LinearLayoutManager(getContext()));
        LevelDescAdapter adapter = new LevelDescAdapter(getContext());
        // Reads back the ArrayList stored by newInstance; a dialog created without newInstance has
        // no arguments and cannot load its rules.
        adapter.setData((List<LevelRuleInfoBean>) getArguments().getSerializable(ARG_RULES));
        rvLevelDesc.setAdapter(adapter);
        view.findViewById(R.id.tv_credit_level_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
