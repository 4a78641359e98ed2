/*
 * Opens the "record-db" database through DaoMaster's DevOpenHelper and keeps one session on it.
 * Its methods work on one current Record whose key is held in mRecord_id. createNewRecord inserts
 * an empty row and stores the new key, and updateRecord, queryRecord and removeCacheRecord all act
 * on that key, so createNewRecord has to run first.
 */
package com.welvizo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 读取，更新，删除数据库
 */
public class DataBase {


    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;

    /**
     * Key of the row the other methods act on; it is 0 until createNewRecord has run.
     */
    private long mRecord_id = 0L;

    public DataBase(Context c) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(c, "record-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public RecordDao getRecordDao() {
        return daoSession.getRecordDao();
    }

    public ContactsDao getContactsDao(){
        return daoSession.getContactsDao();
    }

    public void createNewRecord() {

        mRecord_id = getRecordDao().insert(new Record());
        Log.e("DataBase", "mRecord_id:" + mRecord_id);
    }

    public void removeCacheRecord() {

        getRecordDao().deleteByKey(mRecord_id);
    }

    public void updateRecord(String content,String sTime,String eTime, String cName) {

        // The row is not loaded first. The update writes this new object under the stored key, so
        // any column not set below takes whatever a fresh Record holds.
        Record record = new Record();
        record.setRecord_id(mRecord_id);
        record.setContent(content);
        record.setStartTime(sTime);
        record.setEndTime(eTime);
        record.setContact_name(cName);
        getRecordDao().update(record);
    }

    public Record queryRecord(){
        return getRecordDao().load(mRecord_id);
    }
}
