/*
 * Opens the same "record-db" database as DataBase, but holds no current key: each call takes the
 * key, and createNewRecord returns the key that insert assigns. close() closes the database, and
 * the DAO can't be used after that.
 */
package com.welvizo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 读取，更新，删除,插入,记录数据库
 */
public class RecordDataBase {


    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;


    public RecordDataBase(Context c) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(c, "record-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public RecordDao getRecordDao() {
        return daoSession.getRecordDao();
    }

    public long createNewRecord(Record record) {

        long recordId = getRecordDao().insert(record);
        Log.e("DataBase", "mRecord_id:" + recordId);
        return recordId;
    }

    public void removeCacheRecord(long id) {
        getRecordDao().deleteByKey(id);
    }


    public Record queryRecord(long id){
        return getRecordDao().load(id);
    }

    /**
     * Closes the SQLiteDatabase opened in the constructor; the session and its DAOs keep referring
     * to it.
     */
    public void close() {
        db.close();
    }
}
