/*
 * Plain holder for one Image row: CompleteDay writes it when a record is finished with a photo,
 * and the dashboard lists it under the day it was taken.
 */
package weldator.com.Database.ModelMaster;

/**
 * Row of the "Image" table: a progress photo taken on a day of the course.
 */
public class ModelImage {

    private long id;
    private String CreateDate;
    private String UpdateDate;
    /**
     * The course day the photo was added on; CompleteDay stores its Day extra here, so day 3 gives
     * 3.
     */
    private int IndexDay;
    private long ProfileId;
    /**
     * The photo's bytes; CompleteDayTest checks that a stored photo has at least one byte.
     */
    private byte[] Image;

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

    public int getIndexDay() {
        return IndexDay;
    }

    public void setIndexDay(int indexDay) {
        IndexDay = indexDay;
    }

    public long getProfileId() {
        return ProfileId;
    }

    public void setProfileId(long profileId) {
        ProfileId = profileId;
    }

    public byte[] getImage() {
        return Image;
    }

    public void setImage(byte[] image) {
        Image = image;
    }
}
