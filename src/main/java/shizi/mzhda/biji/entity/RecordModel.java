/*
 * Stores records through LitePal. Each holds string fields for date, time, type, food, motion,
 * weight and cal, an int calories and a long id. Setters return this, so a record can be built in
 * one chain.
 */
package shizi.mzhda.biji.entity;

import org.litepal.crud.LitePalSupport;

public class RecordModel extends LitePalSupport {
    /**
     * cal is text while calories is an int, and nothing here keeps the two in agreement.
     */
    private String cal;
    private int calories;
    private String date;
    private String food;
    private long id;
    private String motion;
    private String time;
    private String type;
    private String weight;

    public String getCal() {
        return this.cal;
    }

    public int getCalories() {
        return this.calories;
    }

    public String getDate() {
        return this.date;
    }

    public String getFood() {
        return this.food;
    }

    public long getId() {
        return this.id;
    }

    public String getMotion() {
        return this.motion;
    }

    public String getTime() {
        return this.time;
    }

    public String getType() {
        return this.type;
    }

    public String getWeight() {
        return this.weight;
    }

    public RecordModel setCal(String cal) {
        this.cal = cal;
        return this;
    }

    /**
     * Chained use: new RecordModel().setFood("f").setCalories(120).setDate("d") gives calories
     * 120, food "f" and date "d", with the rest null or 0.
     */
    public RecordModel setCalories(int calories) {
        this.calories = calories;
        return this;
    }

    public RecordModel setDate(String date) {
        this.date = date;
        return this;
    }

    public RecordModel setFood(String food) {
        this.food = food;
        return this;
    }

    public RecordModel setId(long id) {
        this.id = id;
        return this;
    }

    public RecordModel setMotion(String motion) {
        this.motion = motion;
        return this;
    }

    public RecordModel setTime(String time) {
        this.time = time;
        return this;
    }

    public RecordModel setType(String type) {
        this.type = type;
        return this;
    }

    public RecordModel setWeight(String weight) {
        this.weight = weight;
        return this;
    }
}
