/*
 * Holds one measurement row: four text values, a shared date and the owning Child, plus one date
 * per value that the constructor sets to the shared date. Every field except the child has a
 * setter, so code that builds a combined newest measurement can replace a value and its date
 * separately.
 */
package com.weldanor.siatkicentylowe.object;

import java.util.Date;

/**
 * One dated measurement of a child. Values are kept as the text typed, empty when not measured.
 * Each value also has its own date, which starts as the measurement's date; the newest
 * measurement built from several rows takes each value from a different day.
 */
public class Measurement {
    private String height;
    private String weight;
    private String headCircumference;
    private String bmi;
    private Date date;
    private Date heightDate;
    private Date weightDate;
    private Date headDate;
    private Date bmiDate;
    /**
     * The only final field: a measurement's owner cannot change after construction.
     */
    private final Child child;

    public Measurement(String height, String weight, String headCircumference, String bmi, Date date, Child child) {
        this.height = height;
        this.weight = weight;
        this.headCircumference = headCircumference;
        // The BMI is stored as given and is not computed here from height and weight.
        this.bmi = bmi;
        this.date = date;
        // All four value dates start equal to date, even for a value left empty; only their
        // setters can mark a value as taken on another day.
        this.heightDate = date;
        this.weightDate = date;
        this.headDate = date;
        this.bmiDate = date;
        this.child = child;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeadCircumference() {
        return headCircumference;
    }

    public void setHeadCircumference(String headCircumference) {
        this.headCircumference = headCircumference;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getHeightDate() {
        return heightDate;
    }

    public void setHeightDate(Date heightDate) {
        this.heightDate = heightDate;
    }

    public Date getWeightDate() {
        return weightDate;
    }

    public void setWeightDate(Date weightDate) {
        this.weightDate = weightDate;
    }

    public Date getHeadDate() {
        return headDate;
    }

    public void setHeadDate(Date headDate) {
        this.headDate = headDate;
    }

    public Date getBmiDate() {
        return bmiDate;
    }

    public void setBmiDate(Date bmiDate) {
        this.bmiDate = bmiDate;
    }

    public Child getChild() {
        return child;
    }
}
