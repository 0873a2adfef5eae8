/*
 * Checks GreenDaoUtils' browse and search histories against the database under Robolectric. Writes
 * go through the utility, then reopen drops the cached DaoSession so reads come from the database
 * rather than from session state. The tests cover that re-adding an existing goods id or search
 * name updates its row in place, that deletes by key and delete-all work, and that paging by time
 * returns 20 rows newest first.
 */
package com.test.cheng.practice.utils;

import android.content.Context;

import com.test.cheng.practice.model.daobean.BrowseRecordsBean;
import com.test.cheng.practice.model.daobean.DaoSession;
import com.test.cheng.practice.model.daobean.SearchRecordsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoUtilsTest {
    private Context context;

    /** Closes the cached session, so the next call opens the database again and reads its rows. */
    private static void reopen() throws Exception {
        // Reads GreenDaoUtils' private static session field by reflection, since the utility
        // exposes no way to reset it.
        Field session = GreenDaoUtils.class.getDeclaredField("sDaoSession");
        session.setAccessible(true);
        DaoSession open = (DaoSession) session.get(null);
        if (open != null) {
            // Closing the database and clearing the field makes GreenDaoUtils build a new session
            // on its next call.
            open.getDatabase().close();
        }
        session.set(null, null);
    }

    private static BrowseRecordsBean browse(String goodsId, String name, long time) {
        BrowseRecordsBean bean = new BrowseRecordsBean();
        bean.setGoodsId(goodsId);
        bean.setGoodsName(name);
        bean.setTime(time);
        return bean;
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Starts each test with no session left over from an earlier one.
        reopen();
    }

    @Test
    public void browseHistoryKeepsOneRowPerGoodsAndDeletes() throws Exception {
        GreenDaoUtils.add(context, browse("7", "tea", 100));
        GreenDaoUtils.add(context, browse("8", "rice", 200));
        GreenDaoUtils.add(context, browse("7", "green tea", 300));
        // Drops the session so the rows below are read back from the database.
        reopen();
        List<BrowseRecordsBean> rows = GreenDaoUtils.checkAll(context, GreenDaoUtils.getLastTime(context), true);
        assertEquals(2, rows.size());
        assertEquals("green tea", rows.get(0).getGoodsName());
        // The second add of goods 7 kept the first row's id 1 and took the name and time 300 of
        // the later add. Time 300 places it ahead of time 200, so it comes first.
        assertEquals(Long.valueOf(1), rows.get(0).getId());

        GreenDaoUtils.delete(context, "7");
        reopen();
        // Passing true with 300 returns rows up to and including time 300, which leaves only goods
        // 8 after the delete.
        rows = GreenDaoUtils.checkAll(context, 300, true);
        assertEquals(1, rows.size());
        assertEquals("8", rows.get(0).getGoodsId());

        GreenDaoUtils.deleteAll(context);
        // With no rows left, getLastTime returns 0.
        assertEquals(0, GreenDaoUtils.getLastTime(context));
    }

    @Test
    public void searchHistoryKeepsOneRowPerNameAndDeletes() throws Exception {
        GreenDaoUtils.addHistory(context, new SearchRecordsBean("milk", 100));
        GreenDaoUtils.addHistory(context, new SearchRecordsBean("bread", 200));
        GreenDaoUtils.addHistory(context, new SearchRecordsBean("milk", 300));
        reopen();
        List<SearchRecordsBean> rows = GreenDaoUtils.checkAllHistory(context, true, GreenDaoUtils.getLastHistoryId(context));
        assertEquals(2, rows.size());
        assertEquals("milk", rows.get(0).getName());
        // As with browsing, the repeated name "milk" updated row 1 rather than adding a row.
        assertEquals(Long.valueOf(1), rows.get(0).getId());

        GreenDaoUtils.deleteHistory(context, "milk");
        reopen();
        rows = GreenDaoUtils.checkAllHistory(context, true, 300);
        assertEquals(1, rows.size());
        assertEquals("bread", rows.get(0).getName());

        GreenDaoUtils.deleteHistoryAll(context);
        // An empty search history makes getLastHistoryId return 0.
        assertEquals(0, GreenDaoUtils.getLastHistoryId(context));
    }

    @Test
    public void bothHistoriesPageByTimeNewestFirst() {
        // Adds 21 distinct goods and 21 distinct names with times 1 to 21, so paging splits them
        // into 20 rows and 1 row.
        for (int t = 1; t <= 21; t++) {
            GreenDaoUtils.add(context, browse("g" + t, "goods", t));
            GreenDaoUtils.addHistory(context, new SearchRecordsBean("s" + t, t));
        }
        // first page: 20 rows up to and including the newest; next page: strictly older rows
        List<BrowseRecordsBean> browsed = GreenDaoUtils.checkAll(context, GreenDaoUtils.getLastTime(context), true);
        assertEquals(20, browsed.size());
        assertEquals(21, browsed.get(0).getTime());
        assertEquals(2, browsed.get(19).getTime());
        // false asks for rows strictly older than time 2, so only time 1 remains.
        browsed = GreenDaoUtils.checkAll(context, 2, false);
        assertEquals(1, browsed.size());
        assertEquals(1, browsed.get(0).getTime());

        List<SearchRecordsBean> searched = GreenDaoUtils.checkAllHistory(context, true, GreenDaoUtils.getLastHistoryId(context));
        assertEquals(20, searched.size());
        assertEquals(21, searched.get(0).getTime());
        searched = GreenDaoUtils.checkAllHistory(context, false, 2);
        assertEquals(1, searched.size());
        assertEquals(1, searched.get(0).getTime());
    }
}
