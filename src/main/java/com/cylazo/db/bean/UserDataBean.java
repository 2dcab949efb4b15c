/*
 * Holds one session's summary values and lazily loads its answered items through the greenDAO
 * session it is attached to. getData queries UserData rows by this id on its first call and caches
 * the list; resetData clears the cache so the next call queries again. delete, refresh and update
 * forward to the bean's own DAO and throw a DaoException until __setDaoSession has attached one.
 * The summary fields are public, and their getters and setters store values unchanged.
 */
package com.cylazo.db.bean;

import com.cylazo.db.gen.DaoSession;
import com.cylazo.db.gen.UserDataBeanDao;
import com.cylazo.db.gen.UserDataDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;

/**
 * One lesson or review session of a user, kept until it is submitted; data holds its answered items (UserData rows whose lesson_id is this id).
 */
public class UserDataBean {
    /**
     * Key passed to the UserData query in getData; changing it after the list is cached does not
     * reload the items until resetData is called.
     */
    public Long id;
    public String uid;
    public String coll_id;
    public String type;
    public String level;
    public String primary_key;
    public Integer is_guide;
    public String begin_at;
    public String finish_at;
    /**
     * The only numeric time here; begin_at and finish_at are text.
     */
    public Long updateTime;
    public String duration;
    public String exp;
    public String pronounced_coin;
    public String accuracy;
    public String score;
    public String result;
    /**
     * position and the two retry indexes are primitive ints, so they start at zero, not null, when
     * unset.
     */
    public int position;
    public int reTryIndex;
    public int reTryListIndex;
    /**
     * Stored as text; nothing in this class parses it.
     */
    public String reTryJson;
    public String data_ver;
    public String extras;
    /**
     * written_coin and combo_coin are set only by the 24-argument constructor or their setters;
     * the 22-argument constructor leaves them null.
     */
    public String written_coin;
    public String combo_coin;
    /**
     * Cached item list; null means not loaded yet, and only that makes getData query.
     */
    private List<UserData> data;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDataBeanDao myDao;

    /**
     * Leaves the bean detached: daoSession and myDao stay null, so delete, refresh, update and an
     * uncached getData throw until __setDaoSession is called.
     */
    public UserDataBean() {
    }

    /**
     * Sets every stored field except written_coin and combo_coin, and leaves data, daoSession and
     * myDao null.
     */
    public UserDataBean(Long id, String uid, String coll_id, String type, String level, String primary_key, Integer is_guide, String begin_at, String finish_at, Long updateTime, String duration, String exp, String pronounced_coin, String accuracy, String score, String result, int position, int reTryIndex, int reTryListIndex, String reTryJson, String data_ver, String extras) {
        this.id = id;
        this.uid = uid;
        this.coll_id = coll_id;
        this.type = type;
        this.level = level;
        this.primary_key = primary_key;
        this.is_guide = is_guide;
        this.begin_at = begin_at;
        this.finish_at = finish_at;
        this.updateTime = updateTime;
        this.duration = duration;
        this.exp = exp;
        this.pronounced_coin = pronounced_coin;
        this.accuracy = accuracy;
        this.score = score;
        this.result = result;
        this.position = position;
        this.reTryIndex = reTryIndex;
        this.reTryListIndex = reTryListIndex;
        this.reTryJson = reTryJson;
        this.data_ver = data_ver;
        this.extras = extras;
    }

    /**
     * Passes the first 22 arguments to the other constructor, then adds the two coin fields, so
     * both constructors share one assignment path.
     */
    public UserDataBean(Long id, String uid, String coll_id, String type, String level, String primary_key, Integer is_guide, String begin_at, String finish_at, Long updateTime, String duration, String exp, String pronounced_coin, String accuracy, String score, String result, int position, int reTryIndex, int reTryListIndex, String reTryJson, String data_ver, String extras, String written_coin, String combo_coin) {
        this(id, uid, coll_id, type, level, primary_key, is_guide, begin_at, finish_at, updateTime, duration, exp, pronounced_coin, accuracy, score, result, position, reTryIndex, reTryListIndex, reTryJson, data_ver, extras);
        this.written_coin = written_coin;
        this.combo_coin = combo_coin;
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

    public String getColl_id() {
        return coll_id;
    }

    public void setColl_id(String coll_id) {
        this.coll_id = coll_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPrimary_key() {
        return primary_key;
    }

    public void setPrimary_key(String primary_key) {
        this.primary_key = primary_key;
    }

    public Integer getIs_guide() {
        return is_guide;
    }

    public void setIs_guide(Integer is_guide) {
        this.is_guide = is_guide;
    }

    public String getBegin_at() {
        return begin_at;
    }

    public void setBegin_at(String begin_at) {
        this.begin_at = begin_at;
    }

    public String getFinish_at() {
        return finish_at;
    }

    public void setFinish_at(String finish_at) {
        this.finish_at = finish_at;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getPronounced_coin() {
        return pronounced_coin;
    }

    public void setPronounced_coin(String pronounced_coin) {
        this.pronounced_coin = pronounced_coin;
    }

    public String getWritten_coin() {
        return written_coin;
    }

    public void setWritten_coin(String written_coin) {
        this.written_coin = written_coin;
    }

    public String getCombo_coin() {
        return combo_coin;
    }

    public void setCombo_coin(String combo_coin) {
        this.combo_coin = combo_coin;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getResult() {
        return result;
    }

    /**
     * Sets the String result field, which is separate from the item list handled by setData and
     * getData.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getReTryIndex() {
        return reTryIndex;
    }

    public void setReTryIndex(int reTryIndex) {
        this.reTryIndex = reTryIndex;
    }

    public int getReTryListIndex() {
        return reTryListIndex;
    }

    public void setReTryListIndex(int reTryListIndex) {
        this.reTryListIndex = reTryListIndex;
    }

    public String getReTryJson() {
        return reTryJson;
    }

    public void setReTryJson(String reTryJson) {
        this.reTryJson = reTryJson;
    }

    public String getData_ver() {
        return data_ver;
    }

    public void setData_ver(String data_ver) {
        this.data_ver = data_ver;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<UserData> getData() {
        // A cached list, even an empty one, is returned without touching the database; only null
        // leads to the query.
        if (data == null) {
            final DaoSession daoSession = this.daoSession;
            // Checked only when the list is not cached, so a bean filled through setData can be
            // read while detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDataDao targetDao = daoSession.getUserDataDao();
            // The query runs outside the lock, so two threads can both query; the recheck below
            // keeps whichever list was stored first and drops the other.
            List<UserData> dataNew = targetDao._queryUserDataBean_Data(id);
            synchronized (this) {
                if (data == null) {
                    data = dataNew;
                }
            }
        }
        return data;
    }

    /** Sets the list, for a record not read from the database. */
    public void setData(List<UserData> data) {
        // Stores the list as given, without locking or copying, and marks it loaded so getData
        // will not query; nothing here writes it to the database.
        this.data = data;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetData() {
        // Synchronized on the same lock as the store in getData, so a reset cannot fall between
        // that recheck and its assignment; the next getData queries anew.
        data = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so a bean built with either constructor throws
        // here until it is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Forwards this bean to the DAO; the cached data list is left as it is.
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
        // This method does not reset data, so call resetData as well if the items must be
        // reloaded.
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
        // Writes the bean's own fields through the DAO; edits to the items in data are not saved
        // by this call.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the bean: both references become null and the guarded methods
        // throw again.
        this.daoSession = daoSession;
        // The DAO is taken from the given session, so both references always come from the same
        // session.
        myDao = daoSession != null ? daoSession.getUserDataBeanDao() : null;
    }
}
