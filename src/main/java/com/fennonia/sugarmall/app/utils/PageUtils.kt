/*
 * Two screen helpers. gotoEmptyPage swaps a container's contents for an inflated empty layout,
 * fills its header with a fixed title and a back button that finishes the activity, and sets a
 * fixed message. gotoTbDetailPage opens an item page through a VIEW intent. When CheckInstallApp
 * reports the given package installed, it targets that package's detail activity; otherwise it
 * lets any handler take the link in a new task.
 */
package com.fennonia.sugarmall.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fennonia.sugarmall.app.R

class PageUtils {



    fun gotoEmptyPage(activity: Activity, parent: ViewGroup) {
        // Clearing first leaves the inflated page as the only child.
        parent.removeAllViews()

        // 设置内容
        val inflater = LayoutInflater.from(activity)
        // With a null root, the layout's root attributes are not applied as layout params.
        val emptyPageView = inflater.inflate(R.layout.empty_page, null)
        parent.addView(emptyPageView); // 在最后添加

        // 显示返回按钮
        val headView = parent.findViewById<LinearLayout>(R.id.bg_head)
        headView.visibility = View.VISIBLE

        val back = headView.findViewById<TextView>(R.id.tv_left)
        val title = headView.findViewById<TextView>(R.id.tv_title)
        title.text = "商品详情"
        back.visibility = View.VISIBLE
        back.setOnClickListener {
            activity.finish()
        }

        // 显示文案
        val textContent = emptyPageView.findViewById<TextView>(R.id.emptyContent)
        textContent.text = "抱歉，商品已经下架！"
    }

    companion object {

        fun gotoTbDetailPage(itemId: String, context: Context) {
            // itemId goes into the query string unencoded.
            val url = Uri.parse("http://item.taobao.com/item.htm?id=$itemId")
            if (CheckInstallApp.isInstallApp(context, "com.taobao.taobao")) {
                val intent = Intent(Intent.ACTION_VIEW, url)
                // The explicit class name sends the intent straight to that activity instead of
                // offering a chooser.
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity")
                context.startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, url)
                // NEW_TASK allows startActivity from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

        }
    }
}
