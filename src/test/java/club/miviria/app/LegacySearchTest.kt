/*
 * Exercises the older filter search, attached directly into the main activity after a launcher
 * start and sign-in, and the school list. Filtering follows the user's path. A label opens a
 * bottom sheet fragment found by tag, a search narrows its rows, and rows are tapped and
 * confirmed. The screen's total line is then polled until the new count shows. One test swaps the
 * main thread's uncaught-exception handler to collect crashes while a reference account resets a
 * language filter.
 */
package club.miviria.app

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.miviria.app.business.login.adapter.SchoolAdapter
import club.miviria.app.business.login.viewModel.SchoolViewModel
import club.miviria.app.business.search.SearchBottomDialogPublisher
import club.miviria.app.business.search.SearchFragment
import club.miviria.app.databinding.DialogSelectSchoolBinding
import club.miviria.app.net.entity.NameEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The older filter search and its author/publisher sheets, and the school list, against the backend stand-in. */
class LegacySearchTest : AppTestBase() {

    /**
     * The launcher runs before sign-in, and MainActivity is built afterwards so the fragment sits
     * in the real main screen; commitNow makes its view available on return.
     */
    private fun search(email: String): Pair<MainActivity, View> {
        startLauncher()
        signIn(email, server.passwordOf(email))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = SearchFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return main to fragment.requireView()
    }

    /**
     * Reads the count line, for example "10 books found", which the tests poll as the sign that a
     * filter has taken effect.
     */
    private fun total(v: View) = v.findViewById<TextView>(R.id.tv_total_num).text.toString()

    /** Opens a filter sheet from its label, picks the rows named, confirms; the texts the sheet listed. */
    private fun pick(main: MainActivity, v: View, label: Int, tag: String, search: String, vararg names: String): List<String> {
        // The sheet's fragment appears asynchronously, so its view is awaited by tag before any
        // lookup in it.
        v.findViewById<View>(label).performClick()
        waitUntil { (main.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        val sheet = (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        // The tag's suffix chooses between the author and publisher views; any tag not ending in
        // "Author" is treated as the publisher sheet.
        val list = sheet.findViewById<RecyclerView>(if (tag.endsWith("Author")) R.id.rv_author else R.id.rv_publisher)
        // More than one row means data has loaded. The unfiltered rows are captured here and
        // returned, before the search narrows them.
        waitUntil { (list.adapter?.itemCount ?: 0) > 1 }
        val all = texts(list)
        sheet.findViewById<EditText>(if (tag.endsWith("Author")) R.id.et_author_search else R.id.et_publisher_search).apply {
            setText(search)
            // IME_ACTION_SEARCH submits the typed text as the keyboard's search key would.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The search has finished when exactly one row more than the names asked for is listed.
        // With one name picked, that means two rows.
        waitUntil { texts(list).size == names.size + 1 }
        // Each row's position comes from the name's index among the listed texts, so this relies
        // on one text per row in adapter order. A name not listed gives -1 and a null holder,
        // which fails the test.
        names.forEach { name -> list.findViewHolderForAdapterPosition(texts(list).indexOf(name))!!.itemView.performClick() }
        sheet.findViewById<View>(R.id.tv_confirm_select).performClick()
        return all
    }

    @Test
    fun oldSearchListsTheCatalogueAndFiltersByAuthorAndPublisherName() {
        val (main, v) = search(LegacyHomeTest.ALICE)
        waitUntil { total(v) == "10 books found" }
        // Picking one author takes the total from 10 to 3; the label and the result list must
        // follow.
        val authors = pick(main, v, R.id.tv_book_author, "SearchBottomDialogAuthor", "chan", "Chan Ka Wai")
        assertEquals(listOf("All", "Mei Ling Tsang", "Oliver Grant", "Chan Ka Wai", "Priya Raman", "Lam Siu Fung", "Hannah Brooks"), authors)
        waitUntil { total(v) == "3 books found" }
        assertEquals("Chan Ka Wai", v.findViewById<TextView>(R.id.tv_book_author).text.toString())
        assertEquals(3, v.findViewById<RecyclerView>(R.id.rv_filter_book).adapter!!.itemCount)

        val publishers = pick(main, v, R.id.tv_book_press, "SearchBottomDialogPublisher", "harbour", "Harbour Light Press")
        assertEquals(listOf("All publishers", "Harbour Light Press", "Blue Kite Books", "Jade Scholar Publishing", "Northwind Educational"), publishers)
        // The publisher filter also leaves 3; the label is compared as well before resetting.
        waitUntil { total(v) == "3 books found" && v.findViewById<TextView>(R.id.tv_book_press).text == "Harbour Light Press" }
        // Reset must bring back all 10 books and return the author label to its placeholder text.
        v.findViewById<View>(R.id.tv_reset_search).performClick()
        waitUntil { total(v) == "10 books found" }
        assertEquals("All authors", v.findViewById<TextView>(R.id.tv_book_author).text.toString())

        // A second page starts with a real publisher, which keeps its name
        v.findViewById<View>(R.id.tv_book_press).performClick()
        // Waits for the sheet's adapter to hold the same 5 rows the earlier pick listed.
        waitUntil { (main.supportFragmentManager.findFragmentByTag("SearchBottomDialogPublisher") as? SearchBottomDialogPublisher)?.publisherAdapter?.itemCount == 5 }
        val sheet = main.supportFragmentManager.findFragmentByTag("SearchBottomDialogPublisher") as SearchBottomDialogPublisher
        // Posts a one-item page holding a copy of row 1 with id 99 and only an English name set,
        // as a later page would arrive.
        sheet.searchViewModel.publishers.value = listOf(sheet.publisherAdapter.items[1].copy(id = "99", name = NameEntity().apply { en_uk = "Extra Press" }))
        // Reads the adapter's last row through the name's display accessor, so the posted name
        // must come through as set.
        assertEquals("Extra Press", sheet.publisherAdapter.items.last().name.name)
    }

    @Test
    fun aReferenceReaderOpensTheOldSearchAndResetsALanguageWithoutACrash() {
        // Crashes on the main thread are collected instead of ending the run. The earlier handler
        // is put back in finally even if a wait fails.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val (_, v) = search("grace.ng@students.hillside.example")
            // The total is captured only once it is non-zero, and kept for the comparison after
            // reset.
            waitUntil { total(v) != "0 books found" }
            val all = total(v)
            // Choosing the English language option must change the total, and resetting must
            // restore exactly the earlier text.
            v.findViewById<View>(R.id.rb_category4_english).performClick()
            waitUntil { total(v) != all }
            v.findViewById<View>(R.id.tv_reset_search).performClick()
            waitUntil { total(v) == all }
            // The leading number of the total, for example 10 from "10 books found", must equal
            // the number of rows in the result list.
            assertEquals(all.substringBefore(" ").toInt(), v.findViewById<RecyclerView>(R.id.rv_filter_book).adapter!!.itemCount)
        } finally {
            main.uncaughtExceptionHandler = before
        }
        // Checked after the handler is restored, so a collected crash fails the test with the
        // throwable shown.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun schoolViewModelFillsTheSelectSchoolList() {
        // The dialog's layout is inflated as the content of a bare activity, and the list, adapter
        // and observer are wired by hand.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DialogSelectSchoolBinding.inflate(host.layoutInflater)
        host.setContentView(binding.root)
        val adapter = SchoolAdapter()
        binding.rvSchool.layoutManager = LinearLayoutManager(host)
        binding.rvSchool.adapter = adapter
        val vm = SchoolViewModel()
        // Each schools value replaces the adapter's list, with updates tied to the activity's
        // lifecycle.
        vm.schools.observe(host, Observer { adapter.submitList(it) })
        // An empty query must list every school, here the two seeded ones in this order.
        vm.searchSchools("")
        waitUntil { texts(binding.rvSchool).isNotEmpty() }
        assertEquals(listOf("Harbour View Primary School", "Hillside Secondary College"), texts(binding.rvSchool))
    }
}
