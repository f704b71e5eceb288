/*
 * Holds an int icnum and three strings, time, state and wd, which the constructor sets together.
 */
package shizi.mzhda.biji.entity;

public class JwxsModel {
    private int icnum;
    private String state;
    private String time;
    private String wd;

    /**
     * Parameters come as icnum, time, state, wd, which is not the field order, so swapping the two
     * middle string arguments still compiles.
     */
    public JwxsModel(int icnum, String time, String state, String wd) {
        this.icnum = icnum;
        this.time = time;
        this.wd = wd;
        this.state = state;
    }

    public int getIcnum() {
        return this.icnum;
    }

    public String getState() {
        return this.state;
    }

    public String getTime() {
        return this.time;
    }

    public String getWd() {
        return this.wd;
    }

    public void setIcnum(int icnum) {
        this.icnum = icnum;
    }

    /**
     * Unlike the other setters, this one returns this, which allows calls like
     * model.setState(s).getWd().
     */
    public JwxsModel setState(String state) {
        this.state = state;
        return this;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
