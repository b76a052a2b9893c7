/*
 * Plain holder for one day of Home's 30-day list: its name, whether it is a rest day, how much of
 * it is done and whether it is the day to train next.
 */
package weldator.com.Model;

/**
 * One row of Home's 30-day list. A non-empty Detail marks a rest day.
 */
public class ModelDay {

    private String Name;
    private String Detail;
    /**
     * The share of the day that is done; 2 of 5 exercises shows as 40%.
     */
    private double Percent;
    private boolean Active;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public double getPercent() {
        return Percent;
    }

    public void setPercent(double percent) {
        Percent = percent;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }
}
