/*
 * Holds one saved translation with one string field per table column; queryRecords() fills it and
 * addBook() and addHistory() read it. Because it is Serializable, it can be passed as an Intent or
 * Bundle extra.
 */
package com.zaldevan.net.translation.util;

import java.io.Serializable;

public class TranslationRecord implements Serializable{
    String _id;
    String s_lan;
    String t_lan;
    String t_type;
    String time;


    public String getS_lan() {
        return s_lan;
    }

    public String getT_lan() {
        return t_lan;
    }

    public String getT_type() {
        return t_type;
    }

    public String getTime() {
        return time;
    }

    public String get_id() {
        return _id;
    }

    public void setS_lan(String s_lan) {
        this.s_lan = s_lan;
    }

    public void setT_lan(String t_lan) {
        this.t_lan = t_lan;
    }

    public void setT_type(String t_type) {
        this.t_type = t_type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
