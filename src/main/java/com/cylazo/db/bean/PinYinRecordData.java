package com.cylazo.db.bean;

import com.cylazo.db.gen.DaoSession;
import com.cylazo.db.gen.PinYinRecordDataDao;
import com.cylazo.db.gen.PinYinResultDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * One item of a pinyin test; result holds its PinYinResult rows (pinyin_record_id is this id).
 */
public class PinYinRecordData {
    public Long id;
    public String task_id;
    public String item_id;
    private List<PinYinResult> result;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PinYinRecordDataDao myDao;

    public PinYinRecordData() {
    }

    public PinYinRecordData(Long id, String task_id, String item_id) {
        this.id = id;
        this.task_id = task_id;
        this.item_id = item_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PinYinResult> getResult() {
        if (result == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PinYinResultDao targetDao = daoSession.getPinYinResultDao();
            List<PinYinResult> resultNew = targetDao._queryPinYinRecordData_Result(id);
            synchronized (this) {
                if (result == null) {
                    result = resultNew;
                }
            }
        }
        return result;
    }

    /** Sets the list, for a record not read from the database. */
    public void setResult(List<PinYinResult> result) {
        this.result = result;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetResult() {
        result = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPinYinRecordDataDao() : null;
    }
}
