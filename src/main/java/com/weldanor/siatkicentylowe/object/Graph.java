/*
 * A plain mutable holder for one graph point: an integer time index, a centile and a value, each
 * readable and replaceable through its getter and setter, with no checks or derived fields.
 */
package com.weldanor.siatkicentylowe.object;

public class Graph {
    private int time_number;
    private double centile;
    private double value;

    public Graph(int time_number, double centile, double value) {
        this.time_number = time_number;
        this.centile = centile;
        this.value = value;
    }

    public int getTime_number() {
        return time_number;
    }

    public void setTime_number(int time_number) {
        this.time_number = time_number;
    }

    public double getCentile() {
        return centile;
    }

    public void setCentile(double centile) {
        this.centile = centile;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
