/*
 * Shows a tip dialog from a layout, with a transparent background and no title bar. Both of its
 * buttons only dismiss the dialog, and no result is passed back to the caller.
 */
package com.fennonia.sugarmall.app.pages.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.flyco.roundview.RoundTextView
import com.fennonia.sugarmall.app.R

class DialogAlipayTip : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_alipay_tip, container, false)

        // requestFeature must run before the window's content is set, which DialogFragment does
        // after onCreateView returns. ColorDrawable(0) makes the area around the layout
        // transparent.
        if (null != dialog) {
            if (null !== dialog!!.window) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        val sureBt = view.findViewById<RoundTextView>(R.id.alipayTipSure)
        val closeBt = view.findViewById<RoundTextView>(R.id.alipayTipClose)
        closeBt.setOnClickListener {
            dismiss()
        }

        // This button and the close button have the same effect.
        sureBt.setOnClickListener {
            dismiss()
        }
        return view
    }
}
