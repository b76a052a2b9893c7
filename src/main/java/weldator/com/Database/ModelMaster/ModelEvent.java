/*
 * Plain holder for one Event row. The tests fill it with setters and pass it to
 * functionEvent.insert, and the course and dashboard screens count these rows as workouts and add
 * up their Time. Nothing in it checks the values it is given.
 */
package weldator.com.Database.ModelMaster;

/**
 * Row of the "Event" table: one finished exercise, with its set count and its time in seconds.
 */
public class ModelEvent {

    private long id;
    /**
     * Stored as text in the form yyyy-MM-dd HH:mm:ss, as DashboardTest writes it, and the
     * dashboard puts the event on the calendar day this text names.
     */
    private String CreateDate;
    private String UpdateDate;
    private long ExerciseId;
    private int Set;
    private int Time;
    private String Description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public long getExerciseId() {
        return ExerciseId;
    }

    public void setExerciseId(long exerciseId) {
        ExerciseId = exerciseId;
    }

    public int getSet() {
        return Set;
    }

    public void setSet(int set) {
        Set = set;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        Time = time;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
