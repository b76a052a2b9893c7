/*
 * Holds the values of one exercise row and carries them between Android components as a Parcel.
 * writeToParcel writes the eleven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Adding, removing or reordering a field
 * means changing both lists together. Home reads Active and IndexDay to work out course and
 * per-day progress.
 */
package weldator.com.Database.ModelMaster;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelExercise implements Parcelable {

    private long id;
    private String CreateDate;
    private String UpdateDate;
    private String KeyName;
    private String Name;
    private String Detail;
    private String Description;
    private int Set;
    private int Time;
    /**
     * Day number within the course; Home asks functionExercise for the rows of each day number
     * from 1 to 30.
     */
    private int IndexDay;
    /**
     * Home counts a row as done only when this equals 1; any other value counts as not done, both
     * in the course total and in each day's percentage.
     */
    private int Active;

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

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getKeyName() {
        return KeyName;
    }

    public void setKeyName(String keyName) {
        KeyName = keyName;
    }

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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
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

    public int getIndexDay() {
        return IndexDay;
    }

    public void setIndexDay(int indexDay) {
        IndexDay = indexDay;
    }

    public int getActive() {
        return Active;
    }

    public void setActive(int active) {
        Active = active;
    }


    @Override
    public int describeContents() {
        // No flag is set, since only longs, strings and ints are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor must read the same types in the
        // same sequence, or every later field shifts.
        dest.writeLong(this.id);
        dest.writeString(this.CreateDate);
        dest.writeString(this.UpdateDate);
        dest.writeString(this.KeyName);
        dest.writeString(this.Name);
        dest.writeString(this.Detail);
        dest.writeString(this.Description);
        dest.writeInt(this.Set);
        dest.writeInt(this.Time);
        dest.writeInt(this.IndexDay);
        dest.writeInt(this.Active);
    }

    public ModelExercise() {
    }

    /**
     * Mirrors writeToParcel field for field, one read for each write.
     */
    protected ModelExercise(Parcel in) {
        this.id = in.readLong();
        this.CreateDate = in.readString();
        this.UpdateDate = in.readString();
        this.KeyName = in.readString();
        this.Name = in.readString();
        this.Detail = in.readString();
        this.Description = in.readString();
        this.Set = in.readInt();
        this.Time = in.readInt();
        this.IndexDay = in.readInt();
        this.Active = in.readInt();
    }

    /**
     * Android finds this through the public static field named CREATOR, so the name must stay as
     * it is.
     */
    public static final Parcelable.Creator<ModelExercise> CREATOR = new Parcelable.Creator<ModelExercise>() {
        @Override
        public ModelExercise createFromParcel(Parcel source) {
            return new ModelExercise(source);
        }

        @Override
        public ModelExercise[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android fills when it unpacks
            // arrays of this type.
            return new ModelExercise[size];
        }
    };
}
