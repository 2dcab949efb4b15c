package com.cylazo.db.bean;

import com.cylazo.db.gen.DaoSession;
import com.cylazo.db.gen.UserDataDao;
import com.cylazo.db.gen.UserResultDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * One answered item of a UserDataBean (lesson_id is the bean id); result holds its UserResult rows.
 */
public class UserData {
    public Long id;
    public Long lesson_id;
    public String item_id;
    public String item_type;
    public String duration;
    public String recordJson;
    private List<UserResult> result;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDataDao myDao;

    public UserData() {
    }

    public UserData(Long id, Long lesson_id, String item_id, String item_type, String duration, String recordJson) {
        this.id = id;
        this.lesson_id = lesson_id;
        this.item_id = item_id;
        this.item_type = item_type;
        this.duration = duration;
        this.recordJson = recordJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<UserResult> getResult() {
        if (result == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserResultDao targetDao = daoSession.getUserResultDao();
            List<UserResult> resultNew = targetDao._queryUserData_Result(id);
            synchronized (this) {
                if (result == null) {
                    result = resultNew;
                }
            }
        }
        return result;
    }

    /** Sets the list, for a record not read from the database. */
    public void setResult(List<UserResult> result) {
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
        myDao = daoSession != null ? daoSession.getUserDataDao() : null;
    }
}
