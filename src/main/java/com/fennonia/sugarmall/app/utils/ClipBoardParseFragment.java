/*
 * Dialog that shows the text passed to parse() and lets the user send it to search. Each platform
 * icon opens SearchResultActivity with the text as "content", type 0 and a platform code in
 * "pType", then dismisses. The text travels through the fragment arguments into searchView in
 * onCreateView, and onClick reads it back from that view. The confirm button is hidden at
 * creation; if shown and tapped, it opens MyOrderActivity with the text under "se", but only when
 * the text is all digits.
 */
package com.fennonia.sugarmall.app.utils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.mine.order.MyOrderActivity;
import com.fennonia.sugarmall.app.module.search.SearchResultActivity;

import org.jetbrains.annotations.NotNull;

public class ClipBoardParseFragment extends DialogFragment implements View.OnClickListener {


    /**
     * Set in onCreateView; onClick depends on it, so clicks can be handled only after the view
     * exists.
     */
    private TextView searchView;

    @Override
    public void onClick(View v) {
        // One intent is built on every click, but only the four search branches use it.
        Intent intentSearch = new Intent(getActivity(), SearchResultActivity.class);

        switch (v.getId()) {
            case R.id.img_t:
                Bundle bundle = new Bundle();
                bundle.putString("content", searchView.getText().toString());
                bundle.putInt("type", 0);
                bundle.putString("pType", "t");
                // 存放数据
                intentSearch.putExtras(bundle);
                startActivity(intentSearch);

                dismiss();
                break;
            case R.id.img_v:
                Bundle bundle1 = new Bundle();
                bundle1.putString("content", searchView.getText().toString().trim());
                bundle1.putInt("type", 0);
                bundle1.putString("pType", "v");
                // 存放数据
                intentSearch.putExtras(bundle1);
                startActivity(intentSearch);

                dismiss();

                break;
            case R.id.img_p:
                Bundle bundlep = new Bundle();
                bundlep.putString("content", searchView.getText().toString().trim());
                bundlep.putInt("type", 0);
                bundlep.putString("pType", "p");
                // 存放数据
                intentSearch.putExtras(bundlep);
                startActivity(intentSearch);

                dismiss();
                break;
            case R.id.img_d:
                Bundle bundle2 = new Bundle();
                bundle2.putString("content", searchView.getText().toString().trim());
                bundle2.putInt("type", 0);
                // The img_d button sends pType "j".
                bundle2.putString("pType", "j");
                // 存放数据
                intentSearch.putExtras(bundle2);
                startActivity(intentSearch);

                dismiss();
                break;

            case R.id.close:
                dismiss();
                break;
            case R.id.txt_cancle:
                dismiss();
                break;
            case R.id.txt_ok:
                if (TextUtils.isDigitsOnly(searchView.getText().toString())) {
                    getActivity().startActivity(new Intent(getActivity(), MyOrderActivity.class)
                            .putExtra("se", searchView.getText().toString()));
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passing the text as arguments rather than in a field lets it survive the FragmentManager
     * recreating the fragment.
     */
    public static void parse(FragmentManager fragmentManager, String search) {
        ClipBoardParseFragment dialog = new ClipBoardParseFragment();
        Bundle args = new Bundle();
        args.putString("search", search);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "clip board");
    }

    private TextView tipView;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout root's own size params; onCreateDialog
        // sizes the window instead.
        View view = inflater.inflate(R.layout.ac_dialog2, null);
        tipView = view.findViewById(R.id.txt_tip);
        searchView = view.findViewById(R.id.ss);

        Bundle bundle = getArguments();
        // Without arguments the dialog closes at once, but onCreateView must still return a view.
        if (bundle == null) {
            dismiss();
            return view;
        }
        String search = bundle.getString("search");
        searchView.setText(search);
        view.findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
        // Hidden, so the digits-only order lookup in onClick is unreachable unless something shows
        // the button again.
        view.findViewById(R.id.txt_ok).setVisibility(View.GONE);
        view.findViewById(R.id.txt_cancle).setOnClickListener(this);
        view.findViewById(R.id.txt_ok).setOnClickListener(this);
        view.findViewById(R.id.img_t).setOnClickListener(this);
        view.findViewById(R.id.img_d).setOnClickListener(this);
        view.findViewById(R.id.img_p).setOnClickListener(this);
        view.findViewById(R.id.img_v).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);

        return view;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with the height fitted
        // to the content.
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
