/*
 * Shows search-history entries as a flow of labels, each with a keyword and a delete icon. setData
 * gives the list to a LabelAdapter, whose getView calls back into createLabelView for each
 * position. Taps on a label are passed to the listener set by setOnFlowListener, which is read at
 * tap time, so it can be set before or after setData.
 */
package club.miviria.app.business.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.books.util.RegexUtils
import app.callback2.SearchHistoryListener
import app.common.dpToPx
import app.db.entity.SearchHistory
import club.miviria.app.R
import com.example.library.AutoFlowLayout
import com.example.library.FlowAdapter

class SearchFlowLayout : AutoFlowLayout<SearchHistory>{
    /**
     * Null until setOnFlowListener runs; until then, taps only remove views and report nothing.
     */
    private var flowListener: SearchHistoryListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    fun setData(list: List<SearchHistory>?) {
        // clearViews() runs before the empty check, so it runs even when the list is null or empty.
        clearViews()

      if(list.isNullOrEmpty()) {
            return
        }

        setAdapter(LabelAdapter(list, this))
    }

    fun setOnFlowListener(listener: SearchHistoryListener) {
        flowListener = listener
    }

    fun createLabelView(bean: SearchHistory): View {
        // Inflating with a null parent drops the XML root's layout params, so explicit params are
        // set below: wrap width, 24dp high, 8dp right and 4dp bottom margins.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_history_label, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_keyword)
        val imgDel = view.findViewById<ImageView>(R.id.img_delete)
        tvContent.setOnClickListener {
            flowListener?.onAdded(bean)
        }

        imgDel.setOnClickListener {
            // The view goes first, then the listener is told; the adapter's list keeps the entry.
            removeView(view)
            flowListener?.onDeleted(bean)
        }

        val flow = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(24))
        flow.setMargins(0, 0, dpToPx(8), dpToPx(4))

        view.layoutParams = flow

        tvContent.text = RegexUtils.truncate(bean.keyName, 30)

        return view
    }

    /**
     * Holds the layout so each label is built where the listener lives.
     */
    class LabelAdapter(private val list: List<SearchHistory>, private val layout: SearchFlowLayout) : FlowAdapter<SearchHistory>(list) {
        override fun getView(pos: Int): View {
            return layout.createLabelView(list[pos])
        }
    }
}
