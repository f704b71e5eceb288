/*
 * Plain holder with public calorie and motion strings and a long id that defaults to 0.
 */
package shizi.mzhda.biji.entity;

public class MotionModel {
    public String calorie;
    public long id;
    public String motion;

    public MotionModel() {
    }
}
