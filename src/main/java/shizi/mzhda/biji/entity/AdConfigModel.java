/*
 * Carries a response made of an int code, a message, a string-to-string map and two int fields,
 * all read and written through plain getters and setters with no checks.
 */
package shizi.mzhda.biji.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Named values for code, kept beside the field; matching getCode() against them is left to
     * callers.
     */
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    private int closeAd;
    private int code;
    private String msg;
    private Map<String,String> obj;
    private int vacation;

    public int getCloseAd() {
        return this.closeAd;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Returns the stored map itself, so changes made through it show in this object; it is null
     * until setObj is called.
     */
    public Map<String,String> getObj() {
        return this.obj;
    }

    public int getVacation() {
        return this.vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String,String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
