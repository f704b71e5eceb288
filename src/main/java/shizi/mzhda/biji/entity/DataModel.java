/*
 * LitePal-persisted record with three public strings, content, image and title, and no logic.
 */
package shizi.mzhda.biji.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String content;
    public String image;
    public String title;

    public DataModel() {
    }
}
