/*
 * Shows a bottom sheet with two tabs of font choices, a Chinese list and an English list, in one
 * FontRecyclerView. Tapping an item clears the list's selection, marks the tapped entry, records
 * its font id and hands the entry to the FontSetListener. Switching tabs swaps which list is shown
 * and reapplies the recorded id, so the mark follows the current choice across tabs.
 */
package club.miviria.app.dialog

import android.content.Context
import club.miviria.app.R
import club.miviria.app.business.book.widget.FontRecyclerView
import club.miviria.app.entity.FontSetEntity
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import app.ui.dialog.FontSetListener

class BookBottomFontSetDialog(context: Context) :
    BaseBottomSheetDialog(context, R.style.BottomSheetDialogNoShadow) {

    private var fontRecyclerView: FontRecyclerView? = null
    private var tabLayout: TabLayout? = null
    /**
     * Font id shared by item clicks, tab switches and setSelectedFont; 0 is the system font entry
     * in both lists.
     */
    private var selectedFontId = 0
    private var fontSelectListener: FontSetListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_layout_book_font_set
    }

    override fun setupView() {
        super.setupView()
        tabLayout = findViewById(R.id.tab_layout)
        fontRecyclerView = findViewById(R.id.recycler_font)
        // Each entry holds a display name, a font resource id (0 for the system font) and an
        // initial selected flag; only the system font starts selected.
        val cnList = ArrayList<FontSetEntity>().apply {
            add(FontSetEntity(context.getString(R.string.dialog_system_font), 0, true))
            add(FontSetEntity(context.getString(R.string.font_fangsong), R.font.fangsong, false))
            add(FontSetEntity(context.getString(R.string.font_jinghuasong), R.font.laosongti, false))
            add(FontSetEntity(context.getString(R.string.font_huawenkaiti), R.font.huawenkaiti, false))
            add(FontSetEntity(context.getString(R.string.font_heiti), R.font.chiron_sans_hk_pro_regular, false))
        }

        val enList = ArrayList<FontSetEntity>().apply {
            add(FontSetEntity("System font", 0, true))
            add(FontSetEntity("Andada-Regular", R.font.andada_regular, false))
            add(FontSetEntity("Lato-Regular", R.font.lato_regular, false))
        }

        // 设置数据
        fontRecyclerView?.setData(cnList)
        // 设置item点击监听器
        fontRecyclerView?.setOnItemClickListener { data, view ->
            fontRecyclerView?.clearSelection()
            // A null item records id 0, the system font, but the listener is not called for it.
            selectedFontId = data?.fontId ?: 0
            data?.isSelected = true
            view.isSelected = true
            data?.let {
                fontSelectListener?.onFontSetSelected(it)
            }
        }
        // 设置Tab选择监听器
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 shows cnList and any other position shows enList; the recorded id is
                // reapplied after each swap so the new list is marked from it.
                if (tab?.position == 0) {
                    fontRecyclerView?.setData(cnList)
                    fontRecyclerView?.setSelectFontId(selectedFontId)
                } else {
                    fontRecyclerView?.setData(enList)
                    fontRecyclerView?.setSelectFontId(selectedFontId)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    fun setFontSelectListener(listener: FontSetListener) {
        this.fontSelectListener = listener
    }

    fun setSelectedFont(fontId: Int) {
        // Stored so later tab switches reapply it, and also applied to the current list right
        // away.
        selectedFontId = fontId
        fontRecyclerView?.setSelectFontId(selectedFontId)
    }

}
