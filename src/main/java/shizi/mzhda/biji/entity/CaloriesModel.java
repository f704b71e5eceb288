/*
 * Holds a long id and five strings (calories, category, content, name, weight), with setters that
 * return the object so they can be chained.
 */
package shizi.mzhda.biji.entity;

public class CaloriesModel {
    /**
     * calories and weight are stored as text, so a caller must parse them before doing any
     * arithmetic.
     */
    private String calories;
    private String category;
    private String content;
    private long id;
    private String name;
    private String weight;

    public String getCalories() {
        return this.calories;
    }

    public String getCategory() {
        return this.category;
    }

    public String getContent() {
        return this.content;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getWeight() {
        return this.weight;
    }

    /**
     * Each setter returns this, so calls chain: new CaloriesModel().setId(3).setName("a") leaves
     * id 3 and name "a", with the other strings still null.
     */
    public CaloriesModel setCalories(String calories) {
        this.calories = calories;
        return this;
    }

    public CaloriesModel setCategory(String category) {
        this.category = category;
        return this;
    }

    public CaloriesModel setContent(String content) {
        this.content = content;
        return this;
    }

    public CaloriesModel setId(long id) {
        this.id = id;
        return this;
    }

    public CaloriesModel setName(String name) {
        this.name = name;
        return this;
    }

    public CaloriesModel setWeight(String weight) {
        this.weight = weight;
        return this;
    }
}
