/*
 * Holds one child's record: name, birth date and sex are fixed at construction, while the id,
 * latest height, weight, BMI, head circumference, photo string and last-update string can be
 * replaced through setters. The nested Sex enum gives each constant a Polish display label as its
 * string form. No value is checked or derived here, so callers must keep the fields consistent
 * with each other.
 */
package com.weldanor.siatkicentylowe.object;

import java.util.Date;

public class Child {

    /**
     * Not final because it can be set after construction; SingletonChildren.addChild compares this
     * value to reject a second child with the same id.
     */
    private long id;
    private final String first_name;
    private final String last_name;
    private final Date date_of_birth;
    private final Sex sex;
    private float height;
    private float weight;
    /**
     * Stored as given: neither the constructor nor setHeight or setWeight recomputes it, so it
     * goes stale unless the caller also calls setBMI.
     */
    private float BMI;
    private float head_circumference;
    private String photo;
    /**
     * Kept as plain strings with no format enforced here, unlike date_of_birth, which is a Date.
     */
    private String last_data_update;
    private final String creation_date;

    public Child(long id, String first_name, String last_name, Date date_of_birth, Sex sex, float height, float weight, float BMI, float head_circumference, String photo, String last_data_update, String creation_date) {
        this.id = id;
        this.first_name = first_name;
        this.last_name = last_name;
        this.date_of_birth = date_of_birth;
        this.sex = sex;
        this.height = height;
        this.weight = weight;
        this.BMI = BMI;
        this.head_circumference = head_circumference;
        this.photo = photo;
        this.last_data_update = last_data_update;
        this.creation_date = creation_date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public Date getDate_of_birth() {
        return date_of_birth;
    }

    public Sex getSex() {
        return sex;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLast_data_update() {
        return last_data_update;
    }

    public void setLast_data_update(String last_data_update) {
        this.last_data_update = last_data_update;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public float getHead_circumference() {
        return head_circumference;
    }

    public void setHead_circumference(float head_circumference) {
        this.head_circumference = head_circumference;
    }

    public float getBMI() {
        return BMI;
    }

    public void setBMI(float BMI) {
        this.BMI = BMI;
    }

    /**
     * Each constant overrides toString, so string conversion yields "Chłopiec" or "Dziewczynka"
     * rather than BOY or GIRL; use name() where a stable identifier is needed.
     */
    public enum Sex {
        BOY {
            @Override
            public String toString() {
                return "Chłopiec";
            }
        },
        GIRL {
            @Override
            public String toString() {
                return "Dziewczynka";
            }
        }
    }
}
