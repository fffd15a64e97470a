/*
 * Shows a dialog fragment whose message is the string passed to create. The icon spins without
 * end, and the content box pops in with a scale and fade. create stores the string under the key
 * "msg" and onCreateView reads it back, so the fragment must be built through create or be given
 * that key, or getArguments() returns null. The endless rotation is cancelled in onDestroyView,
 * while the one-shot pop-in set finishes on its own.
 */
package com.fennonia.sugarmall.app.module.mine.bonus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fennonia.sugarmall.app.R;

import org.jetbrains.annotations.NotNull;

public class SignInDialog extends DialogFragment {
    /**
     * Holds the message shown once onCreateView has run; it starts empty.
     */
    private String type = "";
    /**
     * Kept as a field so onDestroyView can stop the infinite rotation.
     */
    private ObjectAnimator animator;
    public static SignInDialog create(String type) {
        Bundle b = new Bundle();
        b.putString("msg",type);
        SignInDialog dia = new SignInDialog();
        dia.setArguments(b);
        return dia;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params are ignored;
        // onCreateDialog sets the width instead.
        View view = inflater.inflate(R.layout.dialog_signin, null);
        TextView textView = view.findViewById(R.id.txt_msg);
        ImageView imageView = view.findViewById(R.id.sun_icon);
        View boxView = view.findViewById(R.id.sign_box);
        view.findViewById(R.id.txt_close).setOnClickListener(v -> dismissAllowingStateLoss());
        type = getArguments().getString("msg");
        textView.setText(type);
        // Runs 0 to 359 degrees, not 360, so the loop's last frame does not repeat its first; one
        // linear turn takes 3000 ms at constant speed.
        animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 359f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000L);
        animator.start();

        // The scale keyframes 0.5, 1.1, 0.9, 1.0 make three even segments of about 111 ms over 333
        // ms, an overshoot that settles, while alpha fades from 0 to 1.
        ObjectAnimator boxAnimatorx = ObjectAnimator.ofFloat(boxView, "scaleX", 0.5f, 1.1f, 0.9f, 1.0f);
        ObjectAnimator boxAnimatory = ObjectAnimator.ofFloat(boxView, "scaleY", 0.5f, 1.1f, 0.9f, 1.0f);
        ObjectAnimator boxAnimatorAlpah = ObjectAnimator.ofFloat(boxView, "alpha", 0.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        // A duration on the set overrides each child animator's own duration.
        set.setDuration(333);
        set.playTogether(boxAnimatorx,boxAnimatory,boxAnimatorAlpah);
        set.setInterpolator(new LinearInterpolator());
        set.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The infinite animator is cancelled before super so it stops driving the view being torn
        // down.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDestroyView();
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside dismisses the dialog; the window is full width and wraps its height, and a
        // transparent background lets the layout draw its own shape.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
