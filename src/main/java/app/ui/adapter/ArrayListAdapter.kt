/*
 * Base for BaseAdapter lists backed by a mutable list. Writes take a private lock and then call
 * notifyDataSetChanged unless notifyOnChange is off, and most writers return the adapter so calls
 * can chain. getView reuses a recycled view when it is given one and otherwise asks the subclass's
 * createView; it always runs bindView, so subclasses supply those two steps. Reads such as
 * getCount, getItem and indexOf do not take the lock.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class ArrayListAdapter<T> : BaseAdapter {

    /**
     * Guards changes to items; the notification is sent only after the lock is released.
     */
    private val lock = Any()

    val context: Context
    val resources: Resources
    val inflater: LayoutInflater
    /**
     * When false, mutators change items without refreshing the view, so the caller must call
     * notifyDataSetChanged itself.
     */
    var notifyOnChange = true

    val items: MutableList<T>


    /**
     * Read-only view of the same list, not a copy, so later changes show through.
     */
    val itemsView: List<T> get() = items

    /**
     * 初始化
     *
     * @param context
     * @param items
     */
    constructor(context: Context, items: MutableList<T>) : super() {
        this.context = context
        // The given list is kept as is, so outside changes to it reach the adapter without a
        // notification; the Array and Collection constructors pass a copy made by toMutableList.
        this.items = items
        this.inflater = LayoutInflater.from(context)
        this.resources = context.resources
    }

    /**
     * 初始化
     *
     * @param context
     */
    constructor(context: Context) : this(context, ArrayList<T>())

    /**
     * 初始化
     *
     * @param context
     * @param items
     */
    constructor(context: Context, items: Array<T>) : this(context, items.toMutableList())

    /**
     * 初始化
     *
     * @param context
     * @param items
     */
    constructor(context: Context, items: Collection<T>) : this(context, items.toMutableList())

    /**
     * 新增item
     *
     * @param newItem Item
     */
    fun add(newItem: T): ArrayListAdapter<T> {
        synchronized(lock) {
            items.add(newItem)
        }
        if (notifyOnChange) notifyDataSetChanged()
        return this
    }

    /**
     * 新增item到index位置
     */
    fun add(index: Int, newItem: T): ArrayListAdapter<T> {
        synchronized(lock) {
            items.add(index, newItem)
        }
        if (notifyOnChange) notifyDataSetChanged()
        return this
    }

    /**
     * 添加一节所有items
     */
    fun addAll(newItems: Collection<T>): ArrayListAdapter<T> {
        synchronized(lock) {
            items.addAll(newItems)
        }
        if (notifyOnChange) notifyDataSetChanged()
        return this
    }

    /**
     * 添加一节所有items
     */
    fun addAll(index: Int, newItems: Collection<T>): ArrayListAdapter<T> {
        synchronized(lock) {
            items.addAll(index, newItems)
        }
        if (notifyOnChange) notifyDataSetChanged()
        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear(): ArrayListAdapter<T> {
        synchronized(lock) {
            items.clear()
        }
        if (notifyOnChange) notifyDataSetChanged()
        return this
    }

    /**
     * 获取ItemCode
     *
     * @param position
     * position
     * @return long
     */
    override fun getItemId(position: Int): Long {
        // The position serves as the id, so a row's id shifts when items are inserted or removed
        // before it.
        return position.toLong()
    }

    /**
     * 创建视图
     *
     * @param position
     * position
     * @param parent
     * parent
     * @return View
     */
    abstract fun createView(position: Int, parent: ViewGroup): View

    abstract fun bindView(position: Int, view: View)

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {

        // A non-null view is a recycled row; createView runs only when there is none, while
        // bindView runs in both cases.
        val v = view ?: createView(position, parent)

        bindView(position, v)
        return v
    }

    fun contains(newItem: T): Boolean {
        return synchronized(lock) { items.contains(newItem) }
    }

    /**
     * Unlike contains and indexOfSynced, this read does not take the lock.
     */
    override fun getCount(): Int {
        return items.size
    }

    fun getFirst(): T? {
        return if (items.isEmpty()) null else items.first()
    }

    override fun getItem(position: Int): T {
        return items[position]
    }

    fun getOrNull(position: Int): T? {
        // Out-of-range positions, including negative ones, give null where getItem would throw.
        return if (position in items.indices) items[position] else null
    }

    fun indexOf(item: T): Int {
        return items.indexOf(item)
    }

    /**
     * Same result as indexOf, but read under the lock.
     */
    fun indexOfSynced(newItem: T): Int {
        return synchronized(lock) { items.indexOf(newItem) }
    }

    fun getLast(): T? {
        return if (items.isEmpty()) null else items.last()
    }

    /**
     * 移除item
     */
    fun remove(newItem: T) {
        synchronized(lock) { items.remove(newItem) }
        // Notifies even when newItem was not in the list.
        if (notifyOnChange) notifyDataSetChanged()
    }

    fun removeAll(newItems: Collection<T>): Boolean {
        return synchronized(lock) {
            // Returns whether anything was removed; the view is notified either way.
            items.removeAll(newItems)
        }.also { if (notifyOnChange) notifyDataSetChanged() }
    }

    fun removeAt(index: Int) {
        synchronized(lock) { items.removeAt(index) }
        if (notifyOnChange) notifyDataSetChanged()
    }

    fun setItem(index: Int, newItem: T): ArrayListAdapter<T> {
        synchronized(lock) {
            // Replaces in place; an index outside 0 until size throws.
            items[index] = newItem
        }
        if (notifyOnChange) notifyDataSetChanged()
        return this
    }

    fun sort(comparator: Comparator<in T>): ArrayListAdapter<T> {
        synchronized(lock) {
            // sortWith is stable, so items the comparator ties keep their relative order.
            items.sortWith(comparator)
        }
        if (notifyOnChange) notifyDataSetChanged()
        return this
    }

}
