/*
 * Holds one scored answer, linked to its item by user_data_id, the id UserData passes when it
 * loads its result list. The numeric values are boxed Integer and Double, so each can be null when
 * unset; the class only stores them.
 */
package com.cylazo.db.bean;

/**
 * One scored answer of a UserData item (user_data_id is the item id).
 */
public class UserResult {
    public Long id;
    public Long user_data_id;
    public String sid;
    public String type;
    public Integer res;
    /**
     * exp, coin and score are Double, so unboxing a null one into a primitive throws a
     * NullPointerException.
     */
    public Double exp;
    public Double coin;
    public Double score;

    public UserResult() {
    }

    /**
     * Copies arguments in field order with no checks; nulls stay null.
     */
    public UserResult(Long id, Long user_data_id, String sid, String type, Integer res, Double exp, Double coin, Double score) {
        this.id = id;
        this.user_data_id = user_data_id;
        this.sid = sid;
        this.type = type;
        this.res = res;
        this.exp = exp;
        this.coin = coin;
        this.score = score;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_data_id() {
        return user_data_id;
    }

    public void setUser_data_id(Long user_data_id) {
        this.user_data_id = user_data_id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getRes() {
        return res;
    }

    public void setRes(Integer res) {
        this.res = res;
    }

    public Double getExp() {
        return exp;
    }

    public void setExp(Double exp) {
        this.exp = exp;
    }

    public Double getCoin() {
        return coin;
    }

    public void setCoin(Double coin) {
        this.coin = coin;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }
}
