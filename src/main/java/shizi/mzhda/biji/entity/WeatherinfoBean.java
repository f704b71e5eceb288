/*
 * LitePal-persisted pair of an int code and a wea string, with plain getters and setters and no
 * checks.
 */
package shizi.mzhda.biji.entity;

import org.litepal.crud.LitePalSupport;

public class WeatherinfoBean extends LitePalSupport {
    private int code;
    private String wea;

    public int getCode() {
        return this.code;
    }

    public String getWea() {
        return this.wea;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }
}
