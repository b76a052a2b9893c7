/*
 * Reads and writes rows of the Profile table through the SQLite helper, mapping each row to a
 * ModelProfile with its dates, its weight and height as text, and its image bytes. open must be
 * called first to set the shared database field, and close releases the helper. Lookups return one
 * profile (the first row, the newest by CreateDate, or the first match by Active value or by id)
 * or the ten newest. Each lookup maps the same six columns, returns null when nothing matches, and
 * swallows exceptions.
 */
package weldator.com.Database.FunctionMaster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import weldator.com.Database.ModelMaster.ModelProfile;
import weldator.com.Database.SQLiteMaster;

import java.util.ArrayList;

public class FunctionProfile {
    /**
     * Null until open() runs. Lookups then fail inside their try blocks and return null or an
     * empty list, while insert, update, delete and clear throw NullPointerException.
     */
    private SQLiteDatabase database;
    private SQLiteMaster sqLiteMaster;

    public FunctionProfile(Context context) {
        sqLiteMaster = new SQLiteMaster(context);
    }

    public void open() throws SQLiteException {
        database = sqLiteMaster.getWritableDatabase();
    }

    public void close() {
        sqLiteMaster.close();
    }

    /**
     * insert sets CreateDate but not UpdateDate, and update does the reverse. A row therefore gets
     * both dates only after it has been updated at least once.
     */
    public void insert(ModelProfile model) {
        ContentValues values = new ContentValues();
        values.put("CreateDate", model.getCreateDate());
        values.put("Weight", model.getWeight());
        values.put("Height", model.getHeight());
        values.put("Image", model.getImage());
        database.insert("Profile", null, values);
    }

    /**
     * Writes UpdateDate, Weight, Height and Image to the row chosen by Id and leaves CreateDate as
     * it was.
     */
    public void update(ModelProfile model,long Id){
        ContentValues values = new ContentValues();
        values.put("UpdateDate", model.getUpdateDate());
        values.put("Weight", model.getWeight());
        values.put("Height", model.getHeight());
        values.put("Image", model.getImage());
        // The where clause compares id with LIKE against the quoted number. For example, Id 7
        // becomes id LIKE '7', which matches the row whose id reads as the text 7. If nothing
        // matches, nothing changes, and the count returned by update is dropped.
        database.update("Profile",values,"id"+ " LIKE '"+Id+"'",null);
    }

    public ModelProfile getdataModel() {
        ModelProfile modelreturn = null;
        try {
            // There is no orderBy, so the first row is whatever order SQLite returns.
            Cursor cursor = database.query("Profile", null, null, null, null, null, null);
            // The model is created before the count check and replaced by null when no row exists.
            // An exception after this point returns the partly filled model.
            modelreturn = new ModelProfile();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                modelreturn.setId(cursor.getLong(cursor.getColumnIndex("id")));
                modelreturn.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                modelreturn.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                modelreturn.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
                modelreturn.setHeight(cursor.getString(cursor.getColumnIndex("Height")));
                modelreturn.setImage(cursor.getBlob(cursor.getColumnIndex("Image")));
            } else {
                modelreturn = null;
            }
            cursor.close();
        } catch (Exception ex) {

        }
        return modelreturn;
    }

    public ModelProfile getdataModelLast() {
        ModelProfile modelreturn = null;
        try {
            // Sorting is on the CreateDate text, so newest means the largest string. This follows
            // time order only if every date is stored in one fixed-width format.
            Cursor cursor = database.query("Profile", null, null, null, null, null, "CreateDate" + " DESC");
            modelreturn = new ModelProfile();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                modelreturn.setId(cursor.getLong(cursor.getColumnIndex("id")));
                modelreturn.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                modelreturn.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                modelreturn.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
                modelreturn.setHeight(cursor.getString(cursor.getColumnIndex("Height")));
                modelreturn.setImage(cursor.getBlob(cursor.getColumnIndex("Image")));
            } else {
                modelreturn = null;
            }
            cursor.close();
        } catch (Exception ex) {

        }
        return modelreturn;
    }

    public ModelProfile getdataModelByActive(String Active) {
        ModelProfile modelreturn = null;
        try {
            // Active is passed as a bound argument, not spliced into the SQL. Only the first
            // matching row is mapped, and the Active value itself is not copied into the model.
            Cursor cursor = database.query("Profile", null,"Active"+"=?", new String[]{Active}, null, null, null);
            modelreturn = new ModelProfile();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                modelreturn.setId(cursor.getLong(cursor.getColumnIndex("id")));
                modelreturn.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                modelreturn.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                modelreturn.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
                modelreturn.setHeight(cursor.getString(cursor.getColumnIndex("Height")));
                modelreturn.setImage(cursor.getBlob(cursor.getColumnIndex("Image")));
            } else {
                modelreturn = null;
            }
            cursor.close();
        } catch (Exception ex) {

        }
        return modelreturn;
    }
    public ModelProfile getdataModelById(String Id) {
        ModelProfile modelreturn = null;
        try {
            // Id arrives as a String and is bound as a parameter. The first matching row is
            // mapped, and null comes back when no row matches.
            Cursor cursor = database.query("Profile", null,"id"+"=?", new String[]{Id}, null, null, null);
            modelreturn = new ModelProfile();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                modelreturn.setId(cursor.getLong(cursor.getColumnIndex("id")));
                modelreturn.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                modelreturn.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                modelreturn.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
                modelreturn.setHeight(cursor.getString(cursor.getColumnIndex("Height")));
                modelreturn.setImage(cursor.getBlob(cursor.getColumnIndex("Image")));
            } else {
                modelreturn = null;
            }
            cursor.close();
        } catch (Exception ex) {

        }
        return modelreturn;
    }
    public ArrayList<ModelProfile> getModelList() {
        ArrayList<ModelProfile> modelreturn = new ArrayList<ModelProfile>();
        Cursor cursor = null;
        try {
            // LIMIT rides on the orderBy argument, which query places at the end of the SQL. The
            // result holds at most ten profiles, newest CreateDate first.
            cursor = database.query("Profile", null, null, null, null, null, "CreateDate" + " DESC LIMIT 10");
            while (cursor.moveToNext()) {
                ModelProfile model = new ModelProfile();

                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                model.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                model.setUpdateDate(cursor.getString(cursor.getColumnIndex("UpdateDate")));
                model.setWeight(cursor.getString(cursor.getColumnIndex("Weight")));
                model.setHeight(cursor.getString(cursor.getColumnIndex("Height")));
                model.setImage(cursor.getBlob(cursor.getColumnIndex("Image")));

                modelreturn.add(model);
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed even when a row fails to map, and the profiles read before the
            // failure are still returned.
            if (cursor != null) {
                cursor.close();
            }
        }
        return modelreturn;
    }

    public void delete(long id) {
        // The long id is concatenated into the where clause. An unknown id deletes nothing and
        // raises no error.
        database.delete("Profile", "id" + " = " + id, null);
    }

    public void clear() {
        // A null where clause deletes every profile row.
        database.delete("Profile", null, null);
    }
}
