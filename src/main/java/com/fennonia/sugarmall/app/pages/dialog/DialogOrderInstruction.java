/*
 * Explains one kind of order tag. The one-argument constructor stores the type in the arguments,
 * which are kept when the fragment is recreated through the empty constructor. onCreateView reads
 * the type back, picks the title and the text resource, and makes the close button dismiss.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fennonia.sugarmall.app.R;

/**
 * Explains an order tag: type "comparePrice", "punish" or "refund" picks the title and text.
 */
public class DialogOrderInstruction extends DialogFragment {
    private String type;

    /**
     * The framework recreates fragments through this public no-argument constructor and restores
     * the arguments set earlier.
     */
    public DialogOrderInstruction() {
    }

    public DialogOrderInstruction(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_instruction, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        TextView title = view.findViewById(R.id.orderInstructionTitle);
        TextView content = view.findViewById(R.id.orderInstructionContent);
        // The arguments must hold "type". A fragment made with the empty constructor and never
        // given arguments makes requireArguments throw.
        type = requireArguments().getString("type");
        switch (type) {
            case "comparePrice":
                title.setText("比价订单");
                content.setText(R.string.order_instruction_compare_price);
                break;
            case "punish":
                title.setText("处罚订单");
                content.setText(R.string.order_instruction_punish);
                break;
            case "refund":
                title.setText("退款订单");
                content.setText(R.string.order_instruction_refund);
                break;
            // Any other type leaves the layout's default title and text unchanged.
            default:
                break;
        }
        view.findViewById(R.id.orderInstructionClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
