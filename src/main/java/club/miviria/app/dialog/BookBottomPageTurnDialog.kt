/*
 * Shows a bottom sheet with two page-turn choices. Both rows report clicks through the base click
 * handler, and setSelectedTurn marks which choice is current.
 */
package club.miviria.app.dialog

import android.content.Context
import android.widget.TextView
import club.miviria.app.R

class BookBottomPageTurnDialog(context: Context) :
    BaseBottomSheetDialog(context, R.style.BottomSheetDialogNoShadow) {

    var turn1Text: TextView? = null
    var turn2Text: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_layout_turn_page
    }

    override fun setupView() {
        super.setupView()
        turn1Text = findViewById(R.id.tv_turn1)
        turn2Text = findViewById(R.id.tv_turn2)
        turn1Text?.setOnClickListener(getClickHandler())
        turn2Text?.setOnClickListener(getClickHandler())
    }

    /**
     * Clears both rows first, then marks row 1 for turn 1 or row 2 for turn 2; any other value
     * leaves neither marked.
     */
    fun setSelectedTurn(turn: Int) {
        turn1Text?.isSelected = false
        turn2Text?.isSelected = false
        if (turn == 1) {
            turn1Text?.isSelected = true
        } else if (turn == 2) {
            turn2Text?.isSelected = true
        }
    }

}
