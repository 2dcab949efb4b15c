package com.cylazo.db.bean;

import com.cylazo.db.gen.DaoSession;
import com.cylazo.db.gen.PinYinRecordBeanDao;
import com.cylazo.db.gen.PinYinRecordDataDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * One pinyin test of a user; data holds its items (PinYinRecordData rows with the same task_id).
 */
public class PinYinRecordBean {
    public Long id;
    public String uid;
    public String task_id;
    public String accuracy;
    public String duration;
    public String coin;
    public String finish_at;
    private List<PinYinRecordData> data;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PinYinRecordBeanDao myDao;

    public PinYinRecordBean() {
    }

    public PinYinRecordBean(Long id, String uid, String task_id, String accuracy, String duration, String coin, String finish_at) {
        this.id = id;
        this.uid = uid;
        this.task_id = task_id;
        this.accuracy = accuracy;
        this.duration = duration;
        this.coin = coin;
        this.finish_at = finish_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getFinish_at() {
        return finish_at;
    }

    public void setFinish_at(String finish_at) {
        this.finish_at = finish_at;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PinYinRecordData> getData() {
        if (data == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PinYinRecordDataDao targetDao = daoSession.getPinYinRecordDataDao();
            List<PinYinRecordData> dataNew = targetDao._queryPinYinRecordBean_Data(task_id);
            synchronized (this) {
                if (data == null) {
                    data = dataNew;
                }
            }
        }
        return data;
    }

    /** Sets the list, for a record not read from the database. */
    public void setData(List<PinYinRecordData> data) {
        this.data = data;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetData() {
        data = null;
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
        myDao = daoSession != null ? daoSession.getPinYinRecordBeanDao() : null;
    }
}
