/*
 * Shows publication links as chapter rows. setItems replaces the list and redraws every row, and
 * each bound row gets an address made of the base URL from setBaseUrl plus the link's href, so
 * setBaseUrl must be called before rows are bound.
 */
package com.zalratec.epic.fixed.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.epic.R
import org.readium.r2.shared.publication.Link

class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {

    val items = mutableListOf<Link>()
    private var baseUrl = "";


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val chapter = items[position]
        // substring(1) drops the first character of the href, so '/OEBPS/ch1.xhtml' is appended to
        // baseUrl as 'OEBPS/ch1.xhtml'; an empty href throws here.
        val chapterUrl = Uri.parse(baseUrl + chapter.href.substring(1))
        holder.bind(chapter, baseUrl, chapterUrl.toString());
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_view, parent, false);

        return MyViewHolder(itemView);
    }

    fun setItems(data: List<Link>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setBaseUrl(streamerUrl: String) {

        baseUrl = streamerUrl
    }

    override fun getItemCount(): Int {
        return items.size;
    }

}
