/*
 * Builds one greenDAO session over a database, with a Record DAO and a Contacts DAO. Each DAO runs
 * on its own clone of the config found in the shared config map, and each clone gets an identity
 * scope of the requested type. Each DAO is registered under its entity class, and clear() empties
 * the two caches of this session only.
 */
package com.welvizo.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs for records and contacts.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recordDaoConfig;
    private final DaoConfig contactsDaoConfig;

    private final RecordDao recordDao;
    private final ContactsDao contactsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity cache stays apart from any other
        // session built from the same map.
        recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
        recordDaoConfig.initIdentityScope(type);

        contactsDaoConfig = daoConfigMap.get(ContactsDao.class).clone();
        contactsDaoConfig.initIdentityScope(type);

        recordDao = new RecordDao(recordDaoConfig, this);
        contactsDao = new ContactsDao(contactsDaoConfig, this);

        registerDao(Record.class, recordDao);
        registerDao(Contacts.class, contactsDao);
    }
    
    /**
     * After this, loads go to the database again instead of returning objects already cached by
     * key.
     */
    public void clear() {
        recordDaoConfig.getIdentityScope().clear();
        contactsDaoConfig.getIdentityScope().clear();
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public ContactsDao getContactsDao() {
        return contactsDao;
    }

}
