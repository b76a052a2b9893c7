/*
 * Plain holder for one Profile row: CompleteDay stores a height and weight record here, and the
 * dashboard reads it beside the same day's photos to show weight and BMI.
 */
package weldator.com.Database.ModelMaster;

/**
 * Row of the "Profile" table. Height (cm) and Weight (kg) are kept as the text that the screens
 * parse.
 */
public class ModelProfile {

    private long id;
    private String CreateDate;
    private String UpdateDate;
    /**
     * Kilograms once stored: 150 typed in Lb is saved as about 68.04, and 65.0 with a height of
     * 170.0 gives a BMI of 65 / 1.7² ≈ 22.5.
     */
    private String Weight;
    private String Height;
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

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public byte[] getImage() {
        return Image;
    }

    public void setImage(byte[] image) {
        Image = image;
    }
}
