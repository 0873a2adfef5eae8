/*
 * Stores browse records, keyed by goods id, and search history, keyed by name, in a greenDAO
 * SQLite database. All methods share one static DaoSession, which whichever method runs first
 * creates. Browse records are inserted or updated by goods id, and search entries by name. Both
 * kinds are read newest first in pages of at most 20, bounded by a time value. A caller gets the
 * starting time from getLastTime or getLastHistoryId and passes it to checkAll or checkAllHistory
 * with isFirsTime true. For later pages it passes the time of the last row received, with
 * isFirsTime false.
 */
package com.test.cheng.practice.utils;

import android.content.Context;

import com.test.cheng.practice.model.daobean.BrowseRecordsBean;
import com.test.cheng.practice.model.daobean.BrowseRecordsBeanDao;
import com.test.cheng.practice.model.daobean.DaoMaster;
import com.test.cheng.practice.model.daobean.DaoSession;
import com.test.cheng.practice.model.daobean.SearchRecordsBean;
import com.test.cheng.practice.model.daobean.SearchRecordsBeanDao;

import java.util.ArrayList;
import java.util.List;

public class GreenDaoUtils {
    /**
     * Shared by every method; null until the first call, then reused for the life of the process.
     */
    private static DaoSession sDaoSession;

    /**
     * 添加一条数据
     * @param context 上下文
     * @param bean 插入项
     */
    public static   void add(Context context, BrowseRecordsBean bean){
        // The same lazy-open block starts every method, so no separate init call is needed before
        // any of them. The application context is used so the session does not hold a reference to
        // the caller's short-lived context.
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        BrowseRecordsBeanDao recordsDao = sDaoSession.getBrowseRecordsBeanDao();
        // greenDAO's unique() returns null when no row has this goods id and throws if more than
        // one does, so goods id is treated as one row per item.
        BrowseRecordsBean uni = recordsDao.queryBuilder()
                .where(BrowseRecordsBeanDao.Properties.GoodsId.eq(bean.getGoodsId()))
                .build()
                .unique();
        // A new goods id is inserted as given. For a known one, edit copies the new values onto
        // the stored row, so its primary key stays the same.
        if (uni==null) {
            recordsDao.insertOrReplace(bean);
        }else {
            GreenDaoUtils.edit(context,bean);
        }
        List<BrowseRecordsBean> list = recordsDao.queryBuilder().orderDesc(BrowseRecordsBeanDao.Properties.Time).build().list();
    }

    /**
     * 修改一条数据
     * @param context 上下文
     * @param record 修改项
     */
    public static void edit(Context context,BrowseRecordsBean record){
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        BrowseRecordsBeanDao recordsDao = sDaoSession.getBrowseRecordsBeanDao();
        // This repeats the lookup done by add, so edit also works when called on its own; an
        // unknown goods id is silently ignored.
        BrowseRecordsBean uni = recordsDao.queryBuilder()
                .where(BrowseRecordsBeanDao.Properties.GoodsId.eq(record.getGoodsId()))
                .build()
                .unique();
        if (uni!=null) {
            // Copies the six display fields and the time, while the row's id and goods id are
            // kept. update() then writes the row by its primary key.
            uni.setGoodsName(record.getGoodsName());
            uni.setShopPrice(record.getShopPrice());
            uni.setThumbUrl(record.getThumbUrl());
            uni.setTime(record.getTime());
            uni.setBindtype(record.getBindtype());
            uni.setUnit(record.getUnit());
            recordsDao.update(uni);
        }
    }

    /**
     * 删除一条数据
     * @param context 上下文
     * @param GoodsId 传入删除项的id
     */
    public static void delete(Context context,String GoodsId){
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        BrowseRecordsBeanDao recordsDao = sDaoSession.getBrowseRecordsBeanDao();
        BrowseRecordsBean record = recordsDao.queryBuilder()
                .where(BrowseRecordsBeanDao.Properties.GoodsId.eq(GoodsId))
                .build()
                .unique();
        // The row is deleted by its primary key, not by goods id; an unknown goods id does
        // nothing.
        if (record!=null) {
            recordsDao.deleteByKey(record.getId());
        }
    }

    /**
     * 查询所有
     * @param context 上下文
     * @param time 根据时间分页
     * @param isFirsTime 是否是第一次查询，用来确定传入时间后加等于还是加小于
     * @return 返回查询集合
     */
    public static List<BrowseRecordsBean> checkAll(Context context,long time,boolean isFirsTime) {
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        BrowseRecordsBeanDao recordsDao = sDaoSession.getBrowseRecordsBeanDao();
        List<BrowseRecordsBean> records=new ArrayList<>();
        // Later pages use strict less-than so the boundary row, already shown as the last item of
        // the previous page, is not returned again. Example: stored times are 50, 40 and 30, and
        // the first call passes le(50). If a page ends at 40, the next call passes lt(40) and gets
        // 30.
        if (!isFirsTime) {
        records = recordsDao.queryBuilder()
                .orderDesc(BrowseRecordsBeanDao.Properties.Time)
                .limit(20)
                .where(BrowseRecordsBeanDao.Properties.Time.lt(time))
                .build()
                .list();
        }else{
            // On the first call the time comes from getLastTime, which is the newest row's own
            // time, so less-or-equal is needed to include that row.
            records = recordsDao.queryBuilder()
                    .orderDesc(BrowseRecordsBeanDao.Properties.Time)
                    .limit(20)
                    .where(BrowseRecordsBeanDao.Properties.Time.le(time))
                    .build()
                    .list();
            }
        return records;
    }

    /**
     * 获取最新一条数据，用于分页的关键时间点的判断
     * @param context 上下文
     * @return 返回最新一条数据的时间
     */
    public static long getLastTime(Context context) {
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        BrowseRecordsBeanDao recordsDao = sDaoSession.getBrowseRecordsBeanDao();
        long time=0;
        try {
            // On an empty table unique() yields null and reading its time throws. The catch then
            // leaves time at 0, so a following checkAll(..., 0, true) returns an empty list.
            BrowseRecordsBean unique = recordsDao.queryBuilder()
                    .orderDesc(BrowseRecordsBeanDao.Properties.Time)
                    .limit(1)
                    .unique();
            time  = unique.getTime();
        }catch (Exception e){
        }
        return  time;
    }



    /**
     *   删除所有浏览记录
     */
    public static void deleteAll(Context context){
        if (sDaoSession==null){
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        BrowseRecordsBeanDao recordsDao=sDaoSession.getBrowseRecordsBeanDao();
        // Clears only the browse-record table; search history is kept.
        recordsDao.deleteAll();
    }

    /**
     * 添加搜索历史记录，已存在同名记录时只更新时间
     */
    public static void addHistory(Context context, SearchRecordsBean bean){
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        SearchRecordsBeanDao recordsDao = sDaoSession.getSearchRecordsBeanDao();
        try {
            // Entries are matched by exact name. For an existing name only its time is refreshed,
            // and insertOrReplace with the found row's own key rewrites that same row, so no
            // duplicate is added.
            SearchRecordsBean sb  = recordsDao.queryBuilder()
                    .where(SearchRecordsBeanDao.Properties.Name.eq(bean.getName()))
                    .build()
                    .unique();
            if (sb!=null){
                sb.setTime(bean.getTime());
                recordsDao.insertOrReplace(sb);
            }else{
                recordsDao.insertOrReplace(bean);
            }
        }catch (Exception e){

        }
    }
    /**
     * 删除搜索记录
     */
    public static void deleteHistory(Context context,String name){
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        SearchRecordsBeanDao recordsDao = sDaoSession.getSearchRecordsBeanDao();
        SearchRecordsBean record = recordsDao.queryBuilder()
                .where(SearchRecordsBeanDao.Properties.Name.eq(name))
                .build()
                .unique();
        if (record!=null) {
            // Deletes by the found row's primary key; a name with no entry does nothing.
            recordsDao.deleteByKey(record.getId());
        }
    }

    /**
     * 删除所有搜索记录
     */
    public static void deleteHistoryAll(Context context){
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        SearchRecordsBeanDao recordsDao = sDaoSession.getSearchRecordsBeanDao();
        recordsDao.deleteAll();
    }

    /**
     * 查询所有搜索，根据时间分页
     * @param context 上下文
     * @param isFirsTime 是否是首次，用来确定传入时间后加等于还是加小于
     * @param id 分页的时间点
     * @return  返回list
     */
    public static List<SearchRecordsBean> checkAllHistory(Context context, boolean isFirsTime , long id) {
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        SearchRecordsBeanDao recordsDao = sDaoSession.getSearchRecordsBeanDao();
        List<SearchRecordsBean> records=new ArrayList<>();
        // The id parameter is compared with the Time column, so it is a time value, not a row id.
        // The lt/le choice follows the same paging rule as checkAll.
        if (!isFirsTime) {
            records = recordsDao.queryBuilder()
                    .orderDesc(SearchRecordsBeanDao.Properties.Time)
                    .limit(20)
                    .where(SearchRecordsBeanDao.Properties.Time.lt(id))
                    .build()
                    .list();
        }else{
            records = recordsDao.queryBuilder()
                    .orderDesc(SearchRecordsBeanDao.Properties.Time)
                    .limit(20)
                    .where(SearchRecordsBeanDao.Properties.Time.le(id))
                    .build()
                    .list();
        }
        return records;
    }

    /**
     * 获取最新一条搜索记录的时间
     * @param context 上下文
     * @return 返回时间
     */
    public static long getLastHistoryId(Context context) {
        if (sDaoSession==null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "lenve.db", null);
            DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        SearchRecordsBeanDao recordsDao = sDaoSession.getSearchRecordsBeanDao();
        long id=0;
        try {
            // Returns the newest entry's time, not its id, and 0 when the table is empty, because
            // the resulting exception is caught.
            SearchRecordsBean unique = recordsDao.queryBuilder()
                    .orderDesc(SearchRecordsBeanDao.Properties.Time)
                    .limit(1)
                    .unique();
            id  = unique.getTime();
        }catch (Exception e){
        }
        return  id;
    }



}
