/*
 * Plain holder for one database row, filled through its setters: the _id, name and text fields
 * describe a remedy, while fvrtId and fvrtName describe an entry of the favourites table.
 */
package com.renlerio.rehan.renlerio.Model;

/**
 * One row of the remedies table, or of the favourites table through the Fvrt members.
 */
public class homeRData {

    /**
     * The key MainActivity passes to getDiscription to fetch the dialog text.
     */
    private int _id;
    private String name;
    private String intro;
    private String image;
    private String remedies;
    /**
     * The remedy id stored in the favourites table; the tests collect it to check which remedies
     * are marked.
     */
    private int fvrtId;
    private String fvrtName;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRemedies(String remedies) {
        this.remedies = remedies;
    }

    public int getFvrtId() {
        return fvrtId;
    }

    public void setFvrtId(int fvrtId) {
        this.fvrtId = fvrtId;
    }

    public String getFvrtName() {
        return fvrtName;
    }

    public void setFvrtName(String fvrtName) {
        this.fvrtName = fvrtName;
    }
}
