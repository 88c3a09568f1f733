/*
 * Fills a list supplied by the caller with one page of inbox rows. It fetches a page of threads
 * from dao, either by search term or by category, and pairs each thread with its contacts. It then
 * splices placeholder rows in at fixed positions. includeArchived alone decides whether those
 * placeholders are AdItemSms or AdFreeItemSms, and the list is changed in place rather than
 * returned.
 */
package app.sms.inbox

import androidx.paging.PagingSource
import app.messages.model.ThreadWithContacts
import app.messages.model.ThreadWithUnreadCount

/**
 * Rows start at key * params.loadSize; e.g. key 2 with params.loadSize 20 starts at row 40. A
 * non-empty searchTerm takes precedence over filter.
 */
internal fun loadInbox(searchPager: SmsInboxPagingSource, params: PagingSource.LoadParams<Int>, key: Int, items1: ArrayList<Any>) {
    val threads = if (searchPager.searchTerm != "")
        searchPager.dao.searchPage(
            params.loadSize,
            key * params.loadSize,
            searchPager.searchTerm
        )
    else
        when(searchPager.filter) {
            SmsCategory.Inbox -> searchPager.dao.getChildren(
                params.loadSize,
                key * params.loadSize
            )

            SmsCategory.Contacts -> searchPager.dao.getWindow(
                params.loadSize,
                key * params.loadSize
            )

            SmsCategory.Others -> searchPager.dao.getPage(
                params.loadSize,
                key * params.loadSize
            )

            SmsCategory.Groups -> searchPager.dao.getSlice(
                params.loadSize,
                key * params.loadSize
            )
        }
    // Only ThreadWithUnreadCount results are kept, and contacts take one getAllFor call per
    // thread, so a page of 20 threads makes 20 further dao calls.
    val messengerThreads = threads.filterIsInstance<ThreadWithUnreadCount>()
    messengerThreads.forEach {
        val contacts = searchPager.dao.getAllFor(it.messengerThread.threadId)
        val threadWithContacts = ThreadWithContacts(
            it,
            contacts
        )
        items1.add(threadWithContacts)
    }

    // Performing a mutation of the list as opposed to returning a new list.
    if(searchPager.includeArchived && threads.isEmpty() && key == 0)
        // An empty first page still gets one placeholder so it is not blank, while an empty later
        // page gets none.
        items1.add(0, AdItemSms())
    else if (searchPager.includeArchived) {
        if (!threads.isEmpty())
            // Each insert shifts the rows after it, so later indices count the placeholders
            // already added; with 5 threads, add(0) then add(4) gives a placeholder, three
            // threads, a placeholder and then two threads.
            when(threads.size) {
                1 -> {
                    items1.add(0, AdItemSms())
                    items1.add(2, AdItemSms())
                }
                2 -> {
                    items1.add(0, AdItemSms())
                    items1.add(3, AdItemSms())
                }
                in 3..5 -> {
                    items1.add(0, AdItemSms())
                    items1.add(4, AdItemSms())
                }

                in 6..8 -> {
                    items1.add(0, AdItemSms())
                    items1.add(4, AdItemSms())
                    items1.add(8, AdItemSms())
                }
                in 9..12 -> {
                    items1.add(0, AdItemSms())
                    items1.add(4, AdItemSms())
                    items1.add(8, AdItemSms())
                    items1.add(12, AdItemSms())
                }
                else -> {
                    // This inserts threads.size / 4 + 1 placeholders at steps of four; 13 threads
                    // give inserts at 0, 4, 8 and 12, each one ahead of a run of three threads.
                    repeat((threads.size / 4) + 1) { index ->
                        items1.add(index * 4, AdItemSms())
                    }
                }
            }
    }

    if(!searchPager.includeArchived && !threads.isEmpty())
        // This uses the same spacing as the default branch above, but for every non-empty size; 4
        // threads give a placeholder, three threads, a placeholder and then one thread.
        repeat((threads.size / 4) + 1) { index ->
            items1.add(index * 4, AdFreeItemSms())
        }

    if(!searchPager.includeArchived && threads.isEmpty() && key == 0)
        items1.add(0, AdFreeItemSms())
}
